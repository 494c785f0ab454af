/*
 * Binds a discount info screen rooted in a CoordinatorLayout: an app bar with a toolbar, a nested
 * discount card, an icon with a background view, an info card and two text views for terms. bind
 * checks eight ids in a fixed order and throws a NullPointerException naming the first absent one.
 * When all are found, it builds the instance through the private constructor. The discount_card
 * view is wrapped in its own DiscountCardBinding, so its children are reached through discountCard
 * rather than through fields here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class DiscountInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the view under discount_card; DiscountCardBinding.bind creates it while
   * this class binds, so it covers part of the same view tree.
   */
  @NonNull
  public final DiscountCardBinding discountCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconBg;

  @NonNull
  public final MaterialCardView infoBox;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView termsAsteriskText;

  @NonNull
  public final Toolbar toolbar;

  private DiscountInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DiscountCardBinding discountCard, @NonNull ImageView icon, @NonNull View iconBg,
      @NonNull MaterialCardView infoBox, @NonNull TextView terms,
      @NonNull TextView termsAsteriskText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.discountCard = discountCard;
    this.icon = icon;
    this.iconBg = iconBg;
    this.infoBox = infoBox;
    this.terms = terms;
    this.termsAsteriskText = termsAsteriskText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The resource id is appbar while the field is appBar; a search of the layout for the field
      // name will not find the id.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.discount_card;
      View discountCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCard == null) {
        break missingId;
      }
      // Runs before icon is looked up, so a failure inside the card surfaces ahead of any later id
      // in this layout.
      DiscountCardBinding binding_discountCard = DiscountCardBinding.bind(discountCard);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class under icon_bg is accepted. The typed
      // lookups around it instead throw ClassCastException on a mismatch.
      id = R.id.icon_bg;
      View iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.info_box;
      MaterialCardView infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_asterisk_text;
      TextView termsAsteriskText = ViewBindings.findChildViewById(rootView, id);
      if (termsAsteriskText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the final check; a root of another type throws
      // ClassCastException here, after all child lookups have passed.
      return new DiscountInfoBinding((CoordinatorLayout) rootView, appBar, binding_discountCard,
          icon, iconBg, infoBox, terms, termsAsteriskText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
