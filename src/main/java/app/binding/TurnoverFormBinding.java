/*
 * Binds a CoordinatorLayout screen with an included app bar section and a MultiStepFormLayoutV2
 * form. bind hands the view with id appbar to AppBarToolbarBinding.bind, reuses the cast root as
 * coordinator, then looks up the form. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2;
import com.chainelsbv.ixretec.cmu.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TurnoverFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the view found under id appbar.
   */
  @NonNull
  public final AppBarToolbarBinding appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MultiStepFormLayoutV2 turnoverForm;

  private TurnoverFormBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarToolbarBinding appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull MultiStepFormLayoutV2 turnoverForm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.turnoverForm = turnoverForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // This runs before the form lookup, so the included app bar is bound even when the form
      // later turns out to be missing.
      AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

      // After this line, coordinator and rootView are the same object.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.turnover_form;
      MultiStepFormLayoutV2 turnoverForm = ViewBindings.findChildViewById(rootView, id);
      if (turnoverForm == null) {
        break missingId;
      }

      return new TurnoverFormBinding((CoordinatorLayout) rootView, binding_appbar, coordinator,
          turnoverForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
