/*
 * View binding for the company screen layout: bind finds each required child view by its id and,
 * when all of them are present, wraps them with the root in an instance whose fields give direct
 * access. A missing view stops the lookups at once and throws an exception that names that view's
 * resource.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixretec.ixretec.ui.profile.views.AboutCard;
import com.ixretec.ixretec.ui.profile.views.ContactCard;
import com.ixretec.ixretec.ui.profile.views.ContactListCard;
import com.ixretec.ixretec.ui.profile.views.OpeningHoursCard;

public final class ActivityCompanyFragmentBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AboutCard cardAbout;

  /**
   * Looked up by R.id.company_collapse_toolbar, not by a matching name.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView companyToolbarHeader;

  @NonNull
  public final ImageView companyToolbarTypeImage;

  /**
   * The ids differ by one letter: contactCard is card_contact, and contactListCard is
   * card_contacts.
   */
  @NonNull
  public final ContactCard contactCard;

  @NonNull
  public final ContactListCard contactListCard;

  /**
   * Found under R.id.company_map.
   */
  @NonNull
  public final CardView mapCard;

  /**
   * Found under R.id.card_hours.
   */
  @NonNull
  public final OpeningHoursCard openingHoursCard;

  /**
   * Found under R.id.fab_phone.
   */
  @NonNull
  public final FloatingActionButton phoneFab;

  @NonNull
  public final View scrimTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found under R.id.company_toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind after every view was found, which
   * leaves each field non-null.
   */
  private ActivityCompanyFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AboutCard cardAbout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView companyToolbarHeader, @NonNull ImageView companyToolbarTypeImage,
      @NonNull ContactCard contactCard, @NonNull ContactListCard contactListCard,
      @NonNull CardView mapCard, @NonNull OpeningHoursCard openingHoursCard,
      @NonNull FloatingActionButton phoneFab, @NonNull View scrimTop,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardAbout = cardAbout;
    this.collapsingToolbar = collapsingToolbar;
    this.companyToolbarHeader = companyToolbarHeader;
    this.companyToolbarTypeImage = companyToolbarTypeImage;
    this.contactCard = contactCard;
    this.contactListCard = contactListCard;
    this.mapCard = mapCard;
    this.openingHoursCard = openingHoursCard;
    this.phoneFab = phoneFab;
    this.scrimTop = scrimTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Throws instead of returning null, so callers never get a partly bound object.
   */
  @NonNull
  public static ActivityCompanyFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the remaining lookups and
    // the construction.
    missingId: {
      // The lookups run in this order, which decides which view gets reported when several are
      // absent.
      id = R.id.card_about;
      AboutCard cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.company_collapse_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      id = R.id.card_contact;
      ContactCard contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      id = R.id.card_contacts;
      ContactListCard contactListCard = ViewBindings.findChildViewById(rootView, id);
      if (contactListCard == null) {
        break missingId;
      }

      id = R.id.company_map;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.card_hours;
      OpeningHoursCard openingHoursCard = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursCard == null) {
        break missingId;
      }

      id = R.id.fab_phone;
      FloatingActionButton phoneFab = ViewBindings.findChildViewById(rootView, id);
      if (phoneFab == null) {
        break missingId;
      }

      // scrim_top is bound as a plain View, so a view of any type with that id satisfies it.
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

      id = R.id.company_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root of another view type throws
      // ClassCastException.
      return new ActivityCompanyFragmentBinding((CoordinatorLayout) rootView, cardAbout,
          collapsingToolbar, companyToolbarHeader, companyToolbarTypeImage, contactCard,
          contactListCard, mapCard, openingHoursCard, phoneFab, scrimTop, swipeRefreshLayout,
          toolbar);
    }
    // getResourceName turns the id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised for the first absent view in lookup order; for example, without card_about the id
    // stays R.id.card_about, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
