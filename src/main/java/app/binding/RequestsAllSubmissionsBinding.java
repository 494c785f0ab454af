/*
 * Binds the submissions list layout: a SwipeRefreshLayout root around a recycler view and an
 * included compact empty-state layout. The root doubles as refreshLayout. Both inflate paths end
 * in bind, which returns only when both children resolve and otherwise throws naming the missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class RequestsAllSubmissionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView bookingsRecycler;

  /**
   * A nested binding for the included view at R.id.empty_history. It is built by
   * EmptyStateCompactBinding.bind, so that layout's inner views are typed as well.
   */
  @NonNull
  public final EmptyStateCompactBinding emptyHistory;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RequestsAllSubmissionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView bookingsRecycler, @NonNull EmptyStateCompactBinding emptyHistory,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.bookingsRecycler = bookingsRecycler;
    this.emptyHistory = emptyHistory;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static RequestsAllSubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the inflater does not attach. The view is added
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.requests_fragment_all_submissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestsAllSubmissionsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bookings_recycler;
      RecyclerView bookingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_history;
      View emptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the root cast and before
      // construction.
      EmptyStateCompactBinding binding_emptyHistory = EmptyStateCompactBinding.bind(emptyHistory);

      // The cast comes after both lookups, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new RequestsAllSubmissionsBinding((SwipeRefreshLayout) rootView, bookingsRecycler,
          binding_emptyHistory, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
