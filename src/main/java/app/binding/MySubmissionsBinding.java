/*
 * Typed handle on the requests_fragment_my_submissions layout, whose root is a LinearLayout.
 * inflate builds the view and passes it to bind, which looks up eleven children by id in a fixed
 * order, wraps the empty-history child in an EmptyStateCompactBinding and stores everything in
 * final fields. The first id not found stops the lookup and is named in a NullPointerException, so
 * callers get either a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Every field is set once by the private constructor, whose only caller is bind, and bind calls it
 * only after every lookup has returned a non-null view.
 */
public final class MySubmissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allBookingsHeader;

  @NonNull
  public final Barrier cardBarrier;

  /**
   * Holds the nested binding built from the empty_history view rather than that view itself.
   */
  @NonNull
  public final EmptyStateCompactBinding emptyHistory;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final CircleIndicator2 openCardsIndicator;

  @NonNull
  public final Button seeAllHistoryBtn;

  @NonNull
  public final RecyclerView submissionsAwaitingInputRecycler;

  @NonNull
  public final Group submissionsInputGroup;

  /**
   * Found by id among the root's children; it is not the root, which is the LinearLayout returned
   * by getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Group turnoverHistoryGroup;

  @NonNull
  public final TextView upcomingHeader;

  private MySubmissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView allBookingsHeader,
      @NonNull Barrier cardBarrier, @NonNull EmptyStateCompactBinding emptyHistory,
      @NonNull RecyclerView historyRecycler, @NonNull CircleIndicator2 openCardsIndicator,
      @NonNull Button seeAllHistoryBtn, @NonNull RecyclerView submissionsAwaitingInputRecycler,
      @NonNull Group submissionsInputGroup, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Group turnoverHistoryGroup, @NonNull TextView upcomingHeader) {
    this.rootView = rootView;
    this.allBookingsHeader = allBookingsHeader;
    this.cardBarrier = cardBarrier;
    this.emptyHistory = emptyHistory;
    this.historyRecycler = historyRecycler;
    this.openCardsIndicator = openCardsIndicator;
    this.seeAllHistoryBtn = seeAllHistoryBtn;
    this.submissionsAwaitingInputRecycler = submissionsAwaitingInputRecycler;
    this.submissionsInputGroup = submissionsInputGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.turnoverHistoryGroup = turnoverHistoryGroup;
    this.upcomingHeader = upcomingHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySubmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the manual addView
    // below means a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.requests_fragment_my_submissions, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the view already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySubmissionsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.all_bookings_header;
      TextView allBookingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (allBookingsHeader == null) {
        break missingId;
      }

      id = R.id.card_barrier;
      // Barrier and Group are layout helpers but are still required here, so the layout must give
      // them these ids or bind throws.
      Barrier cardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrier == null) {
        break missingId;
      }

      id = R.id.empty_history;
      View emptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }
      // The nested bind runs only for a non-null view, and any exception it throws propagates
      // directly rather than through the missing-id message.
      EmptyStateCompactBinding binding_emptyHistory = EmptyStateCompactBinding.bind(emptyHistory);

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.open_cards_indicator;
      CircleIndicator2 openCardsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (openCardsIndicator == null) {
        break missingId;
      }

      id = R.id.see_all_history_btn;
      Button seeAllHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeAllHistoryBtn == null) {
        break missingId;
      }

      id = R.id.submissions_awaiting_input_recycler;
      RecyclerView submissionsAwaitingInputRecycler = ViewBindings.findChildViewById(rootView, id);
      if (submissionsAwaitingInputRecycler == null) {
        break missingId;
      }

      id = R.id.submissions_input_group;
      Group submissionsInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (submissionsInputGroup == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.turnover_history_group;
      Group turnoverHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (turnoverHistoryGroup == null) {
        break missingId;
      }

      id = R.id.upcoming_header;
      TextView upcomingHeader = ViewBindings.findChildViewById(rootView, id);
      if (upcomingHeader == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all eleven lookups succeed.
      return new MySubmissionsBinding((LinearLayout) rootView, allBookingsHeader, cardBarrier,
          binding_emptyHistory, historyRecycler, openCardsIndicator, seeAllHistoryBtn,
          submissionsAwaitingInputRecycler, submissionsInputGroup, swipeRefreshLayout,
          turnoverHistoryGroup, upcomingHeader);
    }
    // id names the first missing view in lookup order; for example, if everything through
    // see_all_history_btn exists but submissions_awaiting_input_recycler does not, the message
    // names it and the last four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
