/*
 * Holds the views of the fragment_turnover_up_next screen, whose root is a SwipeRefreshLayout
 * around a RecyclerView and an included empty-state layout. inflate creates the tree and calls
 * bind, which finds the two children by id, binds the included layout through EmptyStateBinding3,
 * and throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.EmptyStateBinding3;
import com.chainelsbv.ixretec.cmu.R;

public final class FragmentTurnoverUpNextBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateBinding3 emptyHistory;

  @NonNull
  public final RecyclerView openCardsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTurnoverUpNextBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding3 emptyHistory, @NonNull RecyclerView openCardsRecycler,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyHistory = emptyHistory;
    this.openCardsRecycler = openCardsRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnoverUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_turnover_up_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnoverUpNextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is found by the id it has in this screen, then bound on its own;
      // empty_history is checked before open_cards_recycler, so if both are missing the message
      // names empty_history.
      id = R.id.empty_history;
      View emptyHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryView == null) {
        break missingId;
      }
      EmptyStateBinding3 binding_emptyHistory = EmptyStateBinding3.bind(emptyHistoryView);

      id = R.id.open_cards_recycler;
      RecyclerView openCardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (openCardsRecycler == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no lookup is needed and swipeRefreshLayout and
      // getRoot return the same object.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentTurnoverUpNextBinding((SwipeRefreshLayout) rootView, binding_emptyHistory,
          openCardsRecycler, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
