/*
 * Wraps an inflated bookings list layout whose root is a SwipeRefreshLayout, exposing its
 * recycler, an empty-state sub-binding and the root itself as final fields. inflate builds the
 * view tree and hands it to bind, which resolves each required child by id in a fixed order and
 * fails fast, naming the absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class BookingsFragmentBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final RecyclerView bookingsRecycler;

  public final EmptyStateBinding emptyHistory;

  /**
   * Same object as rootView: bind fills both from one cast of the root, so this refresh layout is
   * not a separate child found by id.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BookingsFragmentBinding(SwipeRefreshLayout rootView, RecyclerView bookingsRecycler,
      EmptyStateBinding emptyHistory, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bookingsRecycler = bookingsRecycler;
    this.emptyHistory = emptyHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a break leaves this block, id names the view
    // that was missing and the code below can report it.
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
      EmptyStateBinding binding_emptyHistory = EmptyStateBinding.bind(emptyHistory);

      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BookingsFragmentBinding((SwipeRefreshLayout) rootView, bookingsRecycler,
          binding_emptyHistory, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach off and adds the view by hand, so bind always receives the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_fragment_all_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
