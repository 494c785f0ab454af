/*
 * Wraps an already inflated signup screen whose root is a CoordinatorLayout holding an included
 * form toolbar and a MultiStepFormLayoutV2. bind locates the toolbar view and builds a
 * FormToolbarBinding from it, casts the root into the coordinator field, then locates the form. A
 * missing ID ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2;
import com.chainelsbv.ixretec.cmu.R;

public final class SignupFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FormToolbarBinding appbar;

  /**
   * Same object as rootView, filled by a cast because child lookup cannot return the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MultiStepFormLayoutV2 signupForm;

  private SignupFormBinding(@NonNull CoordinatorLayout rootView, @NonNull FormToolbarBinding appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull MultiStepFormLayoutV2 signupForm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.signupForm = signupForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      FormToolbarBinding binding_appbar = FormToolbarBinding.bind(appbar);

      // The cast sits between the two lookups. A root of the wrong type therefore fails with
      // ClassCastException after the toolbar was bound but before the form is looked up.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.signup_form;
      MultiStepFormLayoutV2 signupForm = ViewBindings.findChildViewById(rootView, id);
      if (signupForm == null) {
        break missingId;
      }

      return new SignupFormBinding((CoordinatorLayout) rootView, binding_appbar, coordinator,
          signupForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
