/*
 * Binds the booking_selection_row_slot layout: a ConstraintLayout with labels for amount, reason
 * and slot name, plus an image for the slot's state. inflate creates the root detached and
 * attaches it only on request. bind then resolves each child by id, or throws naming the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class BookingSelectionRowSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView slotName;

  /**
   * Bound as an ImageView; a different view class under slot_state fails the cast in bind.
   */
  @NonNull
  public final ImageView slotState;

  private BookingSelectionRowSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView reason, @NonNull TextView slotName,
      @NonNull ImageView slotState) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.reason = reason;
    this.slotName = slotName;
    this.slotState = slotState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingSelectionRowSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_selection_row_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingSelectionRowSlotBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the view that came back null.
    missingId: {
      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // reason is looked up second, so if both reason and slot_name are missing, only reason is
      // reported.
      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.slot_name;
      TextView slotName = ViewBindings.findChildViewById(rootView, id);
      if (slotName == null) {
        break missingId;
      }

      id = R.id.slot_state;
      ImageView slotState = ViewBindings.findChildViewById(rootView, id);
      if (slotState == null) {
        break missingId;
      }

      // Fields are filled only after every lookup succeeds, so a returned binding never holds a
      // null reference.
      return new BookingSelectionRowSlotBinding((ConstraintLayout) rootView, amountLabel, reason,
          slotName, slotState);
    }
    // The message uses the package-qualified resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
