/*
 * Binds the multi-step form layout's views to typed fields: back, next and submit buttons, a
 * ViewPager2 holding the steps, a step title, a header area, a progress indicator, a scroll
 * container and a ProgressStepper. inflate builds the view from R.layout.multi_step_form_layout_v2
 * without attaching it, adds it to parent on request, then calls bind. bind looks up ten required
 * children by id, in alphabetical id order, and returns a binding holding them or throws naming
 * the first id not found. The root must be a ConstraintLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretec.ixretec.view.ProgressStepper;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MultiStepFormBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its ConstraintLayout type so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearLayout formLinearLayout;

  @NonNull
  public final ViewPager2 formStepPager;

  @NonNull
  public final TextView formStepTitle;

  @NonNull
  public final FrameLayout headerArea;

  @NonNull
  public final Button nextButton;

  /**
   * Typed here as a Material CircularProgressIndicator, while the progressBar in
   * CancelRequestConfirmationBinding is a plain ProgressBar, though both use the id
   * R.id.progressBar.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressStepper stepIndicator;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, after all ten lookups succeeded, so every field starts non-null.
   */
  private MultiStepFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull LinearLayout formLinearLayout,
      @NonNull ViewPager2 formStepPager, @NonNull TextView formStepTitle,
      @NonNull FrameLayout headerArea, @NonNull Button nextButton,
      @NonNull CircularProgressIndicator progressBar, @NonNull NestedScrollView scrollView,
      @NonNull ProgressStepper stepIndicator, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.formLinearLayout = formLinearLayout;
    this.formStepPager = formStepPager;
    this.formStepTitle = formStepTitle;
    this.headerArea = headerArea;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.stepIndicator = stepIndicator;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiStepFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new form root itself; with true it
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.multi_step_form_layout_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiStepFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup, control leaves the block with id holding that lookup's id, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.form_linear_layout;
      LinearLayout formLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLinearLayout == null) {
        break missingId;
      }

      id = R.id.form_step_pager;
      ViewPager2 formStepPager = ViewBindings.findChildViewById(rootView, id);
      if (formStepPager == null) {
        break missingId;
      }

      id = R.id.form_step_title;
      TextView formStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (formStepTitle == null) {
        break missingId;
      }

      id = R.id.header_area;
      FrameLayout headerArea = ViewBindings.findChildViewById(rootView, id);
      if (headerArea == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_indicator;
      // The layout must declare a ProgressStepper or a subclass at this id; a view of any other
      // type fails with ClassCastException on assignment.
      ProgressStepper stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new MultiStepFormBinding((ConstraintLayout) rootView, backButton, formLinearLayout,
          formStepPager, formStepTitle, headerArea, nextButton, progressBar, scrollView,
          stepIndicator, submitButton);
    }
    // For example, a layout without step_indicator produces a message ending in that id's resource
    // name, id/step_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
