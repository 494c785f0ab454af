/*
 * Binds a CoordinatorLayout tree for a paged survey: a ViewPager2 of slides, left and right
 * navigation buttons, a progress bar, a question indicator, a submit button, a done-state group
 * with a results button, a notice view and an included toolbar. There is no inflate method, so the
 * caller inflates the layout and passes the root in. bind resolves thirteen ids in a fixed order,
 * turns the toolbar include into a FormToolbarBinding, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretec.ixretec.view.NoticeView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class SurveySlidesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final MaterialButton leftNav;

  /**
   * A custom view type from the app's view package; the lookup casts to it, so the layout must
   * declare this class or a subclass at notice_privacy.
   */
  @NonNull
  public final NoticeView noticePrivacy;

  /**
   * A plain ProgressBar here, while JobInputBinding types the same id name as
   * LinearProgressIndicator; each binding follows its own layout's declaration.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rightNav;

  @NonNull
  public final MaterialButton surveyDoneResultsBtn;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references at
   * once.
   */
  @NonNull
  public final Group surveyDoneSlide;

  @NonNull
  public final TextView surveyQuestionIndicator;

  @NonNull
  public final LinearLayout surveySliderNavigation;

  @NonNull
  public final ViewPager2 surveySlides;

  @NonNull
  public final Button surveySubmit;

  @NonNull
  public final TextView textView;

  /**
   * The binding built from the included toolbar view, not that view itself.
   */
  @NonNull
  public final FormToolbarBinding toolbar;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private SurveySlidesBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton leftNav,
      @NonNull NoticeView noticePrivacy, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton rightNav, @NonNull MaterialButton surveyDoneResultsBtn,
      @NonNull Group surveyDoneSlide, @NonNull TextView surveyQuestionIndicator,
      @NonNull LinearLayout surveySliderNavigation, @NonNull ViewPager2 surveySlides,
      @NonNull Button surveySubmit, @NonNull TextView textView, @NonNull FormToolbarBinding toolbar,
      @NonNull Guideline topGuideline) {
    this.root = root;
    this.leftNav = leftNav;
    this.noticePrivacy = noticePrivacy;
    this.progressBar = progressBar;
    this.rightNav = rightNav;
    this.surveyDoneResultsBtn = surveyDoneResultsBtn;
    this.surveyDoneSlide = surveyDoneSlide;
    this.surveyQuestionIndicator = surveyQuestionIndicator;
    this.surveySliderNavigation = surveySliderNavigation;
    this.surveySlides = surveySlides;
    this.surveySubmit = surveySubmit;
    this.textView = textView;
    this.toolbar = toolbar;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SurveySlidesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.left_nav;
      MaterialButton leftNav = ViewBindings.findChildViewById(rootView, id);
      if (leftNav == null) {
        break missingId;
      }

      id = R.id.notice_privacy;
      NoticeView noticePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (noticePrivacy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_nav;
      MaterialButton rightNav = ViewBindings.findChildViewById(rootView, id);
      if (rightNav == null) {
        break missingId;
      }

      id = R.id.survey_done_results_btn;
      MaterialButton surveyDoneResultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (surveyDoneResultsBtn == null) {
        break missingId;
      }

      id = R.id.survey_done_slide;
      Group surveyDoneSlide = ViewBindings.findChildViewById(rootView, id);
      if (surveyDoneSlide == null) {
        break missingId;
      }

      id = R.id.survey_question_indicator;
      TextView surveyQuestionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestionIndicator == null) {
        break missingId;
      }

      id = R.id.survey_slider_navigation;
      LinearLayout surveySliderNavigation = ViewBindings.findChildViewById(rootView, id);
      if (surveySliderNavigation == null) {
        break missingId;
      }

      id = R.id.survey_slides;
      // The ViewPager2 is found but not configured; the caller must set its adapter before any
      // slides appear.
      ViewPager2 surveySlides = ViewBindings.findChildViewById(rootView, id);
      if (surveySlides == null) {
        break missingId;
      }

      id = R.id.survey_submit;
      // Typed as a plain Button, unlike the three MaterialButtons, so only Button methods are
      // reachable through this field.
      Button surveySubmit = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped before top_guideline is checked, so a missing guideline is reported only after the
      // toolbar binding has been built.
      FormToolbarBinding binding_toolbar = FormToolbarBinding.bind(toolbar);

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout. Several arguments share a type (three
      // MaterialButtons, two TextViews), so a swapped pair would still compile and the order must
      // match the constructor by hand.
      return new SurveySlidesBinding((CoordinatorLayout) rootView, leftNav, noticePrivacy,
          progressBar, rightNav, surveyDoneResultsBtn, surveyDoneSlide, surveyQuestionIndicator,
          surveySliderNavigation, surveySlides, surveySubmit, textView, binding_toolbar,
          topGuideline);
    }
    // For example, if survey_submit is absent, id holds R.id.survey_submit at the break, and
    // textView, toolbar and top_guideline are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
