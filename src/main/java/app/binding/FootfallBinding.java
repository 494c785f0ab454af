/*
 * Binds a CoordinatorLayout screen with an app bar include and a footfall RecyclerView. bind wraps
 * the include in AppBarToolbarBinding and then looks up the list. If either one is missing, it
 * throws with that id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chainelsbv.ixretec.cmu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FootfallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarToolbarBinding appbar;

  @NonNull
  public final RecyclerView footfallRecycler;

  private FootfallBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarToolbarBinding appbar,
      @NonNull RecyclerView footfallRecycler) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.footfallRecycler = footfallRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootfallBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(view, id);
      if (appbar == null) {
        break missingId;
      }
      // The include is bound before the list lookup, so the toolbar binding runs even when the
      // list later turns out to be absent.
      AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

      // The lookup uses the footfall_recyler id, and the layout must define exactly that name.
      id = R.id.footfall_recyler;
      RecyclerView footfallRecycler = ViewBindings.findChildViewById(view, id);
      if (footfallRecycler == null) {
        break missingId;
      }

      return new FootfallBinding((CoordinatorLayout) view, binding_appbar, footfallRecycler);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
