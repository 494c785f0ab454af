/*
 * Binds the submission form screen: a CoordinatorLayout root with an included app bar layout and a
 * MultiStepFormLayoutV2. bind wraps the included app bar in a FormToolbarBinding, reuses the root
 * as contentLayout and then finds the form. No inflate method exists, so callers inflate the
 * layout themselves.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2;
import com.chainelsbv.ixretec.cmu.R;

public final class SubmissionFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Typed as the nested FormToolbarBinding rather than a view, so the app bar's inner views are
   * reached through it.
   */
  @NonNull
  public final FormToolbarBinding appBar;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final MultiStepFormLayoutV2 submissionForm;

  private SubmissionFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FormToolbarBinding appBar, @NonNull CoordinatorLayout contentLayout,
      @NonNull MultiStepFormLayoutV2 submissionForm) {
    this.root = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.submissionForm = submissionForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubmissionFormBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built before the form lookup, so any exception thrown by FormToolbarBinding.bind ends this
      // method before submission_form is checked.
      FormToolbarBinding binding_appBar = FormToolbarBinding.bind(appBar);

      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.submission_form;
      MultiStepFormLayoutV2 submissionForm = ViewBindings.findChildViewById(rootView, id);
      if (submissionForm == null) {
        break missingId;
      }

      // rootView is cast twice here and for contentLayout, so root and contentLayout refer to the
      // same CoordinatorLayout.
      return new SubmissionFormBinding((CoordinatorLayout) rootView, binding_appBar, contentLayout, submissionForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
