/*
 * Binds one row of the booking_row_booking layout: four text fields for approval state, bookable
 * name, date and number, plus two guidelines. The class name and the layout name differ, so
 * searching for the layout by the class name will not find it. inflate creates the row, and bind
 * resolves all six children in order, throwing on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chainelsbv.ixretec.cmu.R;

public final class BookingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView approvalState;

  @NonNull
  public final TextView bookableName;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final TextView bookingNumber;

  /**
   * Guideline is a ConstraintLayout helper that positions other views. Holding it lets callers
   * move it at runtime, for example with setGuidelineBegin.
   */
  @NonNull
  public final Guideline leftPadding;

  @NonNull
  public final Guideline rightPadding;

  private BookingRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView approvalState,
      @NonNull TextView bookableName, @NonNull TextView bookingDate,
      @NonNull TextView bookingNumber, @NonNull Guideline leftPadding,
      @NonNull Guideline rightPadding) {
    this.rootView = rootView;
    this.approvalState = approvalState;
    this.bookableName = bookableName;
    this.bookingDate = bookingDate;
    this.bookingNumber = bookingNumber;
    this.leftPadding = leftPadding;
    this.rightPadding = rightPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Attaching happens separately, so the returned root is
    // the row and not parent. Callers whose container attaches children itself, such as a
    // RecyclerView adapter, must pass false.
    View root = inflater.inflate(R.layout.booking_row_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingRowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: approval_state, bookable_name, booking_date, booking_number,
    // left_padding, right_padding. The order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.approval_state;
      TextView approvalState = ViewBindings.findChildViewById(rootView, id);
      if (approvalState == null) {
        break missingId;
      }

      id = R.id.bookable_name;
      TextView bookableName = ViewBindings.findChildViewById(rootView, id);
      if (bookableName == null) {
        break missingId;
      }

      id = R.id.booking_date;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.booking_number;
      TextView bookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumber == null) {
        break missingId;
      }

      id = R.id.left_padding;
      // Guidelines are found by id like any other view, so a layout without them fails here.
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root cast requires a
      // ConstraintLayout.
      return new BookingRowBinding((ConstraintLayout) rootView, approvalState, bookableName,
          bookingDate, bookingNumber, leftPadding, rightPadding);
    }
    // For example, if booking_date is absent, id was last set to R.id.booking_date and that name
    // is reported; booking_number and the guidelines are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
