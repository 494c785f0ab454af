/*
 * Binds the fragment_turnover_history layout: a LinearLayout root with an included empty-state
 * block, a recycler for history entries and a swipe-refresh container. inflate creates the tree
 * and calls bind. bind finds the included view and wraps it in an EmptyStateBinding2, then looks
 * up the recycler and the refresh layout. Any lookup returning null ends binding with a
 * NullPointerException naming that ID.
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

public final class TurnoverHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the empty-state include; its views are reached through this object rather
   * than through separate fields here.
   */
  @NonNull
  public final EmptyStateBinding2 emptyHistory;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TurnoverHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateBinding2 emptyHistory, @NonNull RecyclerView historyRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyHistory = emptyHistory;
    this.historyRecycler = historyRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_turnover_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_history;
      // Found as a plain View because only its ID is needed here; typed access comes from the
      // nested binding built next.
      View emptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }
      EmptyStateBinding2 binding_emptyHistory = EmptyStateBinding2.bind(emptyHistory);

      // The field is historyRecycler but the layout ID is full_history_recycler, so renaming the
      // ID in the layout means updating this lookup.
      id = R.id.full_history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      // Here the refresh container is a child found by ID. Where it is the layout root, as in the
      // home screen binding, it is cast instead.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new TurnoverHistoryBinding((LinearLayout) rootView, binding_emptyHistory,
          historyRecycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
