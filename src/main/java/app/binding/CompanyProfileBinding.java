/*
 * Binds an already inflated company profile screen rooted in a CoordinatorLayout: an app bar with
 * collapsing toolbar, header and type images, four contact cards, a phone button, a scrim view and
 * a refresh layout. The constructor is private and bind is its only caller, so every instance
 * passes bind's checks. bind resolves twelve required children by id in a fixed order, takes the
 * root by cast, and throws naming the first child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.ui.profile.views.ContactCard;
import com.ixretec.ixretec.ui.profile.views.ContactListCard;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CompanyProfileBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ContactListCard cardCommunityManagerOf;

  public final ContactCard cardContact;

  public final ContactListCard cardMyCommunities;

  public final ContactListCard cardUserOf;

  public final AppBarLayout companyAppbar;

  public final CollapsingToolbarLayout companyCollapseToolbar;

  public final Toolbar companyToolbar;

  public final ImageView companyToolbarHeader;

  public final ImageView companyToolbarTypeImage;

  /**
   * Refers to the root view itself, the same object getRoot returns, not to a child found by id.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton fabPhone;

  public final View scrimTop;

  /**
   * Unlike the root, this refresh layout is a child looked up under R.id.swipe_refresh_layout, so
   * it sits below the coordinator.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CompanyProfileBinding(CoordinatorLayout rootView, ContactListCard cardCommunityManagerOf,
      ContactCard cardContact, ContactListCard cardMyCommunities, ContactListCard cardUserOf,
      AppBarLayout companyAppbar, CollapsingToolbarLayout companyCollapseToolbar,
      Toolbar companyToolbar, ImageView companyToolbarHeader, ImageView companyToolbarTypeImage,
      CoordinatorLayout coordinatorLayout, FloatingActionButton fabPhone, View scrimTop,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cardCommunityManagerOf = cardCommunityManagerOf;
    this.cardContact = cardContact;
    this.cardMyCommunities = cardMyCommunities;
    this.cardUserOf = cardUserOf;
    this.companyAppbar = companyAppbar;
    this.companyCollapseToolbar = companyCollapseToolbar;
    this.companyToolbar = companyToolbar;
    this.companyToolbarHeader = companyToolbarHeader;
    this.companyToolbarTypeImage = companyToolbarTypeImage;
    this.coordinatorLayout = coordinatorLayout;
    this.fabPhone = fabPhone;
    this.scrimTop = scrimTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so leaving the block early always
    // leaves id equal to the view that was absent; a normal pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.card_community_manager_of;
      // ContactListCard and ContactCard are project view classes; the view under each id must be
      // an instance of the declared type, or the implicit cast after the generic lookup throws
      // ClassCastException.
      ContactListCard cardCommunityManagerOf = ViewBindings.findChildViewById(rootView, id);
      if (cardCommunityManagerOf == null) {
        break missingId;
      }

      id = R.id.card_contact;
      ContactCard cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.card_my_communities;
      ContactListCard cardMyCommunities = ViewBindings.findChildViewById(rootView, id);
      if (cardMyCommunities == null) {
        break missingId;
      }

      id = R.id.card_user_of;
      ContactListCard cardUserOf = ViewBindings.findChildViewById(rootView, id);
      if (cardUserOf == null) {
        break missingId;
      }

      id = R.id.company_appbar;
      AppBarLayout companyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (companyAppbar == null) {
        break missingId;
      }

      id = R.id.company_collapse_toolbar;
      CollapsingToolbarLayout companyCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.company_toolbar;
      Toolbar companyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyToolbar == null) {
        break missingId;
      }

      id = R.id.company_toolbar_header;
      ImageView companyToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyToolbarHeader == null) {
        break missingId;
      }

      id = R.id.company_toolbar_type_image;
      ImageView companyToolbarTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (companyToolbarTypeImage == null) {
        break missingId;
      }

      // The root is cast between the toolbar image and phone button lookups; this step does not
      // touch id, so a wrong root type throws ClassCastException instead of the missing-view
      // exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fab_phone;
      FloatingActionButton fabPhone = ViewBindings.findChildViewById(rootView, id);
      if (fabPhone == null) {
        break missingId;
      }

      id = R.id.scrim_top;
      View scrimTop = ViewBindings.findChildViewById(rootView, id);
      if (scrimTop == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as
      // coordinatorLayout.
      return new CompanyProfileBinding((CoordinatorLayout) rootView, cardCommunityManagerOf,
          cardContact, cardMyCommunities, cardUserOf, companyAppbar, companyCollapseToolbar,
          companyToolbar, companyToolbarHeader, companyToolbarTypeImage, coordinatorLayout, fabPhone,
          scrimTop, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into a package:type/entry name, so
    // with the phone button absent the message ends in id/fab_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
