/*
 * Binds the fragment_turnover_home layout, whose root is a SwipeRefreshLayout. It holds company
 * details, a profile image, authorized-user texts, an open-cards recycler with an indicator, a
 * history recycler, two see-all buttons and two ConstraintLayout helpers. inflate creates the tree
 * and passes it to bind. bind looks up nineteen children in a fixed order, builds nested bindings
 * for the included coffee card and empty-history views, and casts the root into swipeRefresh. The
 * first null lookup stops everything with a NullPointerException naming that ID, so the
 * constructor only ever receives a fully resolved set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class TurnoverHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout activeCompanyWrapper;

  @NonNull
  public final TextView authorizedUsers;

  @NonNull
  public final TextView authorizedUsersBadge;

  /**
   * A ConstraintLayout Barrier is a layout helper that draws nothing itself. It must still be
   * present in the layout, or bind fails just as for any other view.
   */
  @NonNull
  public final Barrier cardBarrier;

  /**
   * Nested binding built from the view found under R.id.coffee_card rather than a plain view
   * reference.
   */
  @NonNull
  public final CoffeeCardBinding coffeeCard;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyName;

  /**
   * The same nested type the history screen uses, built here from the view under
   * R.id.empty_history.
   */
  @NonNull
  public final EmptyStateBinding2 emptyHistory;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Hiding this group
   * therefore hides those views together, not just an empty container.
   */
  @NonNull
  public final Group openCardsGroup;

  @NonNull
  public final CircleIndicator2 openCardsIndicator;

  @NonNull
  public final RecyclerView openCardsRecycler;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button seeAllHistoryButton;

  @NonNull
  public final Button seeAllOpenButton;

  /**
   * Same object as rootView: bind fills it by casting the root, because the refresh container is
   * the root of this layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bound from the ID textView12, so looking for a section-title ID in the layout will not find
   * it.
   */
  @NonNull
  public final TextView sectionTitle;
  
  @NonNull
  public final Group turnoverHistoryGroup;

  private TurnoverHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout activeCompanyWrapper, @NonNull TextView authorizedUsers,
      @NonNull TextView authorizedUsersBadge, @NonNull Barrier cardBarrier,
      @NonNull CoffeeCardBinding coffeeCard, @NonNull TextView companyAddress,
      @NonNull ImageView companyLogo, @NonNull TextView companyName,
      @NonNull EmptyStateBinding2 emptyHistory, @NonNull RecyclerView historyRecycler,
      @NonNull LinearLayout linearLayout, @NonNull Group openCardsGroup,
      @NonNull CircleIndicator2 openCardsIndicator, @NonNull RecyclerView openCardsRecycler,
      @NonNull ImageView profileImage, @NonNull Button seeAllHistoryButton,
      @NonNull Button seeAllOpenButton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView sectionTitle, @NonNull Group turnoverHistoryGroup) {
    this.rootView = rootView;
    this.activeCompanyWrapper = activeCompanyWrapper;
    this.authorizedUsers = authorizedUsers;
    this.authorizedUsersBadge = authorizedUsersBadge;
    this.cardBarrier = cardBarrier;
    this.coffeeCard = coffeeCard;
    this.companyAddress = companyAddress;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.emptyHistory = emptyHistory;
    this.historyRecycler = historyRecycler;
    this.linearLayout = linearLayout;
    this.openCardsGroup = openCardsGroup;
    this.openCardsIndicator = openCardsIndicator;
    this.openCardsRecycler = openCardsRecycler;
    this.profileImage = profileImage;
    this.seeAllHistoryButton = seeAllHistoryButton;
    this.seeAllOpenButton = seeAllOpenButton;
    this.swipeRefresh = swipeRefresh;
    this.sectionTitle = sectionTitle;
    this.turnoverHistoryGroup = turnoverHistoryGroup;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnoverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_turnover_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnoverHomeBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup so the error path reports the last attempted ID. For
    // example, if card_barrier is absent, the first three lookups succeed and the message names
    // card_barrier.
    int id;
    missingId: {
      id = R.id.active_company_wrapper;
      RelativeLayout activeCompanyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activeCompanyWrapper == null) {
        break missingId;
      }

      id = R.id.authorized_users;
      TextView authorizedUsers = ViewBindings.findChildViewById(rootView, id);
      if (authorizedUsers == null) {
        break missingId;
      }

      id = R.id.authorized_users_badge;
      TextView authorizedUsersBadge = ViewBindings.findChildViewById(rootView, id);
      if (authorizedUsersBadge == null) {
        break missingId;
      }

      id = R.id.card_barrier;
      Barrier cardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrier == null) {
        break missingId;
      }

      id = R.id.coffee_card;
      View coffeeCard = ViewBindings.findChildViewById(rootView, id);
      if (coffeeCard == null) {
        break missingId;
      }
      // CoffeeCardBinding.bind runs before the company address lookup, so this method continues
      // only after the nested binding has been built.
      CoffeeCardBinding binding_coffeeCard = CoffeeCardBinding.bind(coffeeCard);

      // The layout ID is company_adress while the field is companyAddress; the lookup must use the
      // ID exactly as declared in resources.
      id = R.id.company_adress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.empty_history;
      View emptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }
      EmptyStateBinding2 binding_emptyHistory = EmptyStateBinding2.bind(emptyHistory);

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.open_cards_group;
      Group openCardsGroup = ViewBindings.findChildViewById(rootView, id);
      if (openCardsGroup == null) {
        break missingId;
      }

      id = R.id.open_cards_indicator;
      CircleIndicator2 openCardsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (openCardsIndicator == null) {
        break missingId;
      }

      id = R.id.open_cards_recycler;
      RecyclerView openCardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (openCardsRecycler == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.see_all_history_btn;
      Button seeAllHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllHistoryButton == null) {
        break missingId;
      }

      id = R.id.see_all_open_btn;
      Button seeAllOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllOpenButton == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the view passed in. A cast failure
      // here throws ClassCastException after seventeen children have already been found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView12;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.turnover_history_group;
      Group turnoverHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (turnoverHistoryGroup == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which is what keeps the @NonNull
      // annotations on the fields true.
      return new TurnoverHomeBinding((SwipeRefreshLayout) rootView, activeCompanyWrapper,
          authorizedUsers, authorizedUsersBadge, cardBarrier, binding_coffeeCard, companyAddress,
          companyLogo, companyName, binding_emptyHistory, historyRecycler, linearLayout,
          openCardsGroup, openCardsIndicator, openCardsRecycler, profileImage, seeAllHistoryButton,
          seeAllOpenButton, swipeRefresh, sectionTitle, turnoverHistoryGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
