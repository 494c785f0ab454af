/*
 * Holds typed references to the views of the booking_card_bookable layout, whose root is a
 * MaterialCardView. inflate builds the view tree and hands it to bind. bind looks up each required
 * child, wraps the three slot children in SingleTextBinding instances and builds the holder
 * through the private constructor. A layout lacking any required id makes bind throw a
 * NullPointerException naming the first missing id, so a returned holder has every field set. card
 * and getRoot() refer to the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class BookingCardBookableBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView bookableInfo;

  @NonNull
  public final TextView bookablePricing;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final SingleTextBinding slot1;

  @NonNull
  public final SingleTextBinding slot2;

  @NonNull
  public final SingleTextBinding slot3;

  @NonNull
  public final Group slotGroup;

  private BookingCardBookableBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView bookableInfo,
      @NonNull TextView bookablePricing, @NonNull TextView category, @NonNull ImageView categoryIcon,
      @NonNull ImageView image, @NonNull TextView name, @NonNull SingleTextBinding slot1,
      @NonNull SingleTextBinding slot2, @NonNull SingleTextBinding slot3, @NonNull Group slotGroup) {
    this.rootView = rootView;
    this.card = card;
    this.bookableInfo = bookableInfo;
    this.bookablePricing = bookablePricing;
    this.category = category;
    this.categoryIcon = categoryIcon;
    this.image = image;
    this.name = name;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
    this.slotGroup = slotGroup;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCardBookableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // attaching the view. The addView below does the attaching, so when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.booking_card_bookable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCardBookableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before any child is checked. findChildViewById searches only below the
      // root, which is why the root itself is cast rather than looked up.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.bookable_info;
      TextView bookableInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookableInfo == null) {
        break missingId;
      }

      id = R.id.bookable_pricing;
      TextView bookablePricing = ViewBindings.findChildViewById(rootView, id);
      if (bookablePricing == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.slot1;
      View slot1 = ViewBindings.findChildViewById(rootView, id);
      if (slot1 == null) {
        break missingId;
      }
      // Any exception thrown while binding this slot propagates out of this bind before the
      // remaining slots are looked up.
      SingleTextBinding binding_slot1 = SingleTextBinding.bind(slot1);

      id = R.id.slot2;
      View slot2 = ViewBindings.findChildViewById(rootView, id);
      if (slot2 == null) {
        break missingId;
      }
      SingleTextBinding binding_slot2 = SingleTextBinding.bind(slot2);

      id = R.id.slot3;
      View slot3 = ViewBindings.findChildViewById(rootView, id);
      if (slot3 == null) {
        break missingId;
      }
      SingleTextBinding binding_slot3 = SingleTextBinding.bind(slot3);

      id = R.id.slot_group;
      Group slotGroup = ViewBindings.findChildViewById(rootView, id);
      if (slotGroup == null) {
        break missingId;
      }

      return new BookingCardBookableBinding((MaterialCardView) rootView, card, bookableInfo,
          bookablePricing, category, categoryIcon, image, name, binding_slot1, binding_slot2,
          binding_slot3, slotGroup);
    }
    // This line is reached only by a break, with id still holding the lookup that failed. If
    // category and image were both missing, id would be R.id.category, the first in lookup order,
    // and only that id is named. getResourceName turns the int into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
