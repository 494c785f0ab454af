/*
 * Binds the issues_recycler_layout, a LinearLayout holding a chip group of active filters, a
 * RecyclerView and a SwipeRefreshLayout. inflate produces the root, and bind resolves the three
 * children by id in that order, throwing with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.chip.ChipGroup;

public final class IssuesRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup activeFilters;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by a search below the root, which works the same whether recyclerView is nested inside
   * it or sits beside it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private IssuesRecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup activeFilters, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.activeFilters = activeFilters;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuesRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, comes back. When attachToParent is true
    // the root is added to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.issues_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuesRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id assigned, which is the first view that was not found.
    missingId: {
      id = R.id.active_filters;
      // ChipGroup comes from the Material library; the cast fails if a different view type carries
      // active_filters.
      ChipGroup activeFilters = ViewBindings.findChildViewById(rootView, id);
      if (activeFilters == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Fields are final and assigned once in the constructor, so a binding keeps pointing at
      // these views for its whole life.
      return new IssuesRecyclerLayoutBinding((LinearLayout) rootView, activeFilters, recyclerView,
          swipeRefreshLayout);
    }
    // For example, without swipe_refresh_layout the first two lookups pass and the message names
    // swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
