/*
 * Wraps a form layout whose root is the app bar. bind casts the root to AppBarLayout for both
 * rootView and appBar and looks up only the toolbar_form child. It throws NullPointerException
 * with that id's resource name when the child is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FormToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  private FormToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormToolbarBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast precedes the lookup, so a root of any other type throws ClassCastException before
      // the toolbar is checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.toolbar_form;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and appBar receive the same object here.
      return new FormToolbarBinding((AppBarLayout) rootView, appBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
