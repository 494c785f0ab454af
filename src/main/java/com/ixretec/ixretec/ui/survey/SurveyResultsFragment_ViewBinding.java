/*
 * Wires a SurveyResultsFragment to its inflated layout. The constructor looks up six required
 * views by id, casts each to its expected widget type and stores it in the fragment. It then
 * attaches debounced click listeners to the left and right navigation buttons, which forward to
 * onLeftClick and onRightClick. The two button views are also kept here so unbind can detach their
 * listeners later. unbind clears every bound fragment field and both listeners, and can succeed
 * only once per binding.
 */
package com.ixretec.ixretec.ui.survey;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;

public final class SurveyResultsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private SurveyResultsFragment target;

  /**
   * Held only so unbind can remove the click listener, since the fragment's own leftNav field is
   * cleared separately.
   */
  private View leftNavView;

  private View rightNavView;

  public SurveyResultsFragment_ViewBinding(final SurveyResultsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a mismatched layout fails here rather than on first use.
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.survey_slides, "field 'viewPager'", ViewPager2.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.left_nav, "field 'leftNav' and method 'onLeftClick'");
    target.leftNav = butterknife.internal.Utils.castView(view, R.id.left_nav, "field 'leftNav'", Button.class);
    leftNavView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches onLeftClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.right_nav, "field 'rightNav' and method 'onRightClick'");
    target.rightNav = butterknife.internal.Utils.castView(view, R.id.right_nav, "field 'rightNav'", Button.class);
    rightNavView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    target.indicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.survey_question_indicator, "field 'indicator'", TextView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.navigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.survey_slider_navigation, "field 'navigation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SurveyResultsFragment target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.leftNav = null;
    target.rightNav = null;
    target.indicator = null;
    target.progressBar = null;
    target.navigation = null;

    // The listeners are removed so the button views stop holding anonymous classes that reference
    // the fragment.
    leftNavView.setOnClickListener(null);
    leftNavView = null;
    rightNavView.setOnClickListener(null);
    rightNavView = null;
  }
}
