/*
 * Binds a screen whose root is a SwipeRefreshLayout holding a RecyclerView and an included
 * empty-state layout. inflate creates the layout and hands its root to bind. bind finds the
 * include and the recycler by id, wraps the include in its own nested binding, and uses the root
 * itself as the refresh view. A missing id ends in a NullPointerException that names it.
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

/**
 * Programmatic ViewBinding for R.layout.fragment_turnover_up_next.
 */
public final class TurnoverUpNextBinding implements ViewBinding {

    @NonNull
    private final SwipeRefreshLayout root;

    /**
     * Nested binding of the included empty-state layout, so its inner views are reached through
     * this object.
     */
    @NonNull
    public final EmptyStateBinding3 emptyHistory;

    @NonNull
    public final RecyclerView openCardsRecycler;

    /**
     * Same object as root, obtained by casting the root view rather than by an id lookup.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    private TurnoverUpNextBinding(@NonNull final SwipeRefreshLayout root,
            @NonNull final EmptyStateBinding3 emptyHistory,
            @NonNull final RecyclerView openCardsRecycler,
            @NonNull final SwipeRefreshLayout refresh) {
        this.root = root;
        this.emptyHistory = emptyHistory;
        this.openCardsRecycler = openCardsRecycler;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static TurnoverUpNextBinding bind(@NonNull final View view) {
        int id;
        missingId:
        {
            id = R.id.empty_history;
            final View emptyHistoryView = ViewBindings.findChildViewById(view, id);
            if (emptyHistoryView == null) {
                break missingId;
            }
            // Runs only after the include exists. Anything EmptyStateBinding3.bind throws passes
            // out unchanged rather than through the missingId report.
            final EmptyStateBinding3 emptyHistory = EmptyStateBinding3.bind(emptyHistoryView);

            id = R.id.open_cards_recycler;
            final RecyclerView openCardsRecycler = ViewBindings.findChildViewById(view, id);
            if (openCardsRecycler == null) {
                break missingId;
            }

            // No id is looked up for refresh, so there is nothing to report if this step fails. A
            // root of another type throws ClassCastException here, after both lookups succeeded.
            final SwipeRefreshLayout refresh = (SwipeRefreshLayout) view;

            return new TurnoverUpNextBinding((SwipeRefreshLayout) view, emptyHistory, openCardsRecycler, refresh);
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TurnoverUpNextBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's own root as the bound view. When
        // attachToParent is true, parent must be non-null for the addView below.
        final View view = inflater.inflate(R.layout.fragment_turnover_up_next, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
