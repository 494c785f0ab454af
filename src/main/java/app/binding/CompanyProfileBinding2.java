/*
 * Gives typed access to the views of a company profile screen whose root is a CoordinatorLayout.
 * These are four custom card views, an app bar with a collapsing toolbar and two header images, a
 * map card with a map container, a phone floating action button, two scrim views and a
 * swipe-refresh layout. Only bind is provided, so the caller must already have inflated the root.
 * bind checks fifteen child ids in a fixed order inside a labeled block, stops at the first that
 * is absent and names it in a NullPointerException. Otherwise every view found goes to the private
 * constructor and stays in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixretec.ixretec.ui.profile.views.AboutCard;
import com.ixretec.ixretec.ui.profile.views.ContactCard;
import com.ixretec.ixretec.ui.profile.views.ContactListCard;
import com.ixretec.ixretec.ui.profile.views.OpeningHoursCard;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Programmatic ViewBinding for the company profile layout.
 */
public final class CompanyProfileBinding2 implements ViewBinding {

    /**
     * Same object as coordinator. getRoot exposes it typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AboutCard aboutCard;

    @NonNull
    public final ContactCard contactCard;

    @NonNull
    public final ContactListCard contactListCard;

    @NonNull
    public final OpeningHoursCard openingHoursCard;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The CardView under company_map and the FrameLayout under map come from independent lookups,
     * and each must exist on its own.
     */
    @NonNull
    public final CardView mapCard;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarHeader;

    @NonNull
    public final ImageView toolbarTypeImage;

    /**
     * Filled from the root view by a cast, not by a lookup, so it is identical to root.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FloatingActionButton phoneFab;

    @NonNull
    public final FrameLayout map;

    /**
     * Declared as a plain View, so any view type under scrim_bottom is accepted and this lookup
     * can only fail by being absent. The same holds for scrimTop.
     */
    @NonNull
    public final View scrimBottom;

    @NonNull
    public final View scrimTop;

    /**
     * Found by id beneath the root rather than being the root itself, so this refresh layout and
     * the coordinator are separate views.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances exist only after bind has found every view. The constructor just
     * stores the references.
     */
    private CompanyProfileBinding2(@NonNull final CoordinatorLayout root,
            @NonNull final AboutCard aboutCard, @NonNull final ContactCard contactCard,
            @NonNull final ContactListCard contactListCard,
            @NonNull final OpeningHoursCard openingHoursCard, @NonNull final AppBarLayout appBar,
            @NonNull final CollapsingToolbarLayout collapsingToolbar,
            @NonNull final CardView mapCard, @NonNull final Toolbar toolbar,
            @NonNull final ImageView toolbarHeader, @NonNull final ImageView toolbarTypeImage,
            @NonNull final CoordinatorLayout coordinator,
            @NonNull final FloatingActionButton phoneFab, @NonNull final FrameLayout map,
            @NonNull final View scrimBottom, @NonNull final View scrimTop,
            @NonNull final SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.aboutCard = aboutCard;
        this.contactCard = contactCard;
        this.contactListCard = contactListCard;
        this.openingHoursCard = openingHoursCard;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.mapCard = mapCard;
        this.toolbar = toolbar;
        this.toolbarHeader = toolbarHeader;
        this.toolbarTypeImage = toolbarTypeImage;
        this.coordinator = coordinator;
        this.phoneFab = phoneFab;
        this.map = map;
        this.scrimBottom = scrimBottom;
        this.scrimTop = scrimTop;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Ids are checked in this order: the four card_ ids, then the app bar and toolbar ids, then
     * fab_phone, map, the two scrims and swipe_refresh_layout. If card_hours and map were both
     * absent, card_hours would be reported.
     */
    @NonNull
    public static CompanyProfileBinding2 bind(@NonNull final View view) {
        int id;
        missingId:
        {
            id = R.id.card_about;
            // The generic result is cast to AboutCard at this assignment. A different view type
            // under card_about throws ClassCastException rather than being treated as missing.
            final AboutCard aboutCard = ViewBindings.findChildViewById(view, id);
            if (aboutCard == null) {
                break missingId;
            }

            id = R.id.card_contact;
            final ContactCard contactCard = ViewBindings.findChildViewById(view, id);
            if (contactCard == null) {
                break missingId;
            }

            id = R.id.card_contacts;
            final ContactListCard contactListCard = ViewBindings.findChildViewById(view, id);
            if (contactListCard == null) {
                break missingId;
            }

            id = R.id.card_hours;
            final OpeningHoursCard openingHoursCard = ViewBindings.findChildViewById(view, id);
            if (openingHoursCard == null) {
                break missingId;
            }

            id = R.id.company_appbar;
            final AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.company_collapse_toolbar;
            final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.company_map;
            final CardView mapCard = ViewBindings.findChildViewById(view, id);
            if (mapCard == null) {
                break missingId;
            }

            id = R.id.company_toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.company_toolbar_header;
            final ImageView toolbarHeader = ViewBindings.findChildViewById(view, id);
            if (toolbarHeader == null) {
                break missingId;
            }

            id = R.id.company_toolbar_type_image;
            final ImageView toolbarTypeImage = ViewBindings.findChildViewById(view, id);
            if (toolbarTypeImage == null) {
                break missingId;
            }

            // The root cast sits between the toolbar lookups and fab_phone. A wrong root type
            // therefore throws ClassCastException only after the first ten lookups succeed.
            final CoordinatorLayout coordinator = (CoordinatorLayout) view;

            id = R.id.fab_phone;
            final FloatingActionButton phoneFab = ViewBindings.findChildViewById(view, id);
            if (phoneFab == null) {
                break missingId;
            }

            id = R.id.map;
            final FrameLayout map = ViewBindings.findChildViewById(view, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.scrim_bottom;
            final View scrimBottom = ViewBindings.findChildViewById(view, id);
            if (scrimBottom == null) {
                break missingId;
            }

            id = R.id.scrim_top;
            final View scrimTop = ViewBindings.findChildViewById(view, id);
            if (scrimTop == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root view is passed twice: once cast for root and once as coordinator.
            return new CompanyProfileBinding2((CoordinatorLayout) view, aboutCard, contactCard,
                    contactListCard, openingHoursCard, appBar, collapsingToolbar, mapCard, toolbar,
                    toolbarHeader, toolbarTypeImage, coordinator, phoneFab, map, scrimBottom, scrimTop,
                    swipeRefreshLayout);
        }
        // id still holds the id that failed, because every lookup assigns it first.
        // getResourceName turns it into a readable package:type/entry name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
