/*
 * Holds direct references to the views of a card layout so callers can set a name, category, image
 * and state text without repeated lookups. inflate creates the layout and hands the new root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the holder or
 * throws, naming the first id it could not find. The card root serves both as the private root and
 * as the public bookingCard field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.card.MaterialCardView;

public final class BookingCardBookingBinding implements ViewBinding {
  /**
   * The same object as bookingCard, because bind casts the one root view to MaterialCardView for
   * both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView approvalState;

  @NonNull
  public final MaterialCardView bookingCard;

  @NonNull
  public final TextView bookingInfo;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ongoing;

  private BookingCardBookingBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView approvalState, @NonNull MaterialCardView bookingCard,
      @NonNull TextView bookingInfo, @NonNull TextView category, @NonNull ImageView categoryIcon,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView ongoing) {
    this.rootView = rootView;
    this.approvalState = approvalState;
    this.bookingCard = bookingCard;
    this.bookingInfo = bookingInfo;
    this.category = category;
    this.categoryIcon = categoryIcon;
    this.image = image;
    this.name = name;
    this.ongoing = ongoing;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCardBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false lets a non-null parent supply layout params while inflate still
    // returns the new root rather than the parent, which bind needs. Passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.booking_card_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCardBookingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.approval_state;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when no view has this id.
      TextView approvalState = ViewBindings.findChildViewById(rootView, id);
      if (approvalState == null) {
        break missingId;
      }

      // The root is the card, so no lookup is done. A root of any other view type fails this cast
      // with ClassCastException instead of the missing-view error.
      MaterialCardView bookingCard = (MaterialCardView) rootView;

      id = R.id.booking_info;
      TextView bookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfo == null) {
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

      id = R.id.ongoing;
      TextView ongoing = ViewBindings.findChildViewById(rootView, id);
      if (ongoing == null) {
        break missingId;
      }

      return new BookingCardBookingBinding((MaterialCardView) rootView, approvalState, bookingCard,
          bookingInfo, category, categoryIcon, image, name, ongoing);
    }
    // This is reached only through a break, so id holds the first lookup that returned null. For
    // example, if approval_state is found but booking_info is not, the message ends with
    // booking_info's full resource name, of the form package:id/booking_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
