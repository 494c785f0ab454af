/*
 * Holds the views of the multi_step_form layout: a FrameLayout root with a title, a progress bar,
 * a ViewPager for the steps and the previous, next, confirm and secondary buttons. inflate lays it
 * out and calls bind, which looks the eight children up in a fixed order and returns them
 * together, or throws naming the first one absent. Callers drive the form through these fields and
 * place getRoot in a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;

public final class MultiStepFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout formLinearLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All nine views are non-null here, because the constructor is private and bind calls it only
   * after every lookup succeeded.
   */
  private MultiStepFormBinding(@NonNull FrameLayout rootView, @NonNull Button confirmButton, @NonNull LinearLayout formLinearLayout, @NonNull Button nextButton, @NonNull Button previousButton, @NonNull ProgressBar progressBar, @NonNull MaterialButton secondaryButton, @NonNull TextView titleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.formLinearLayout = formLinearLayout;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiStepFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the parent's layout params while leaving
    // attachment to the flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_step_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiStepFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first failure; id holds the id last looked
    // up, so if next_button and view_pager are both missing, the exception names next_button.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.form_linear_layout;
      LinearLayout formLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLinearLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // This id name is progressBar, not snake_case like the others; it must match the layout
      // exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      // The lookup result is assigned as a MaterialButton, so the layout must declare this view as
      // one or the assignment throws ClassCastException.
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MultiStepFormBinding((FrameLayout) rootView, confirmButton, formLinearLayout, nextButton, previousButton, progressBar, secondaryButton, titleView, viewPager);
    }
    // Reached only by a break: the id left by the failing step becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
