/*
 * Holds the two required navigation arguments for the booking status confirmation dialog, read
 * from a Bundle. fromBundle is the only way to build an instance. It validates newState first,
 * then bookingId, and stores both in a private map that the getters read back. equals, hashCode
 * and toString all work from that map through the getters, so two instances are equal when both
 * stored values match.
 */
package com.ixretec.ixretec.ui.booking.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixretec.ixretec.api.model.Booking;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ConfirmBookingStatusDialogArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ConfirmBookingStatusDialogArgs() {
    }

    public static ConfirmBookingStatusDialogArgs fromBundle(Bundle bundle) {
        ConfirmBookingStatusDialogArgs confirmbookingstatusdialogargs = new ConfirmBookingStatusDialogArgs();
        // Sets the class loader before any read, so the ApprovalState value held in the bundle can
        // be rebuilt with the app's own classes.
        bundle.setClassLoader(ConfirmBookingStatusDialogArgs.class.getClassLoader());
        // Order of checks matters for errors: a bundle missing both keys reports newState, not
        // bookingId.
        if (!bundle.containsKey("newState")) {
            throw new IllegalArgumentException("Required argument \"newState\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Booking.ApprovalState.class) || Serializable.class.isAssignableFrom(Booking.ApprovalState.class)) {
            Booking.ApprovalState approvalState = (Booking.ApprovalState) bundle.get("newState");
            if (approvalState == null) {
                throw new IllegalArgumentException("Argument \"newState\" is marked as non-null but was passed a null value.");
            }
            confirmbookingstatusdialogargs.arguments.put("newState", approvalState);
            // bookingId is examined only after newState has passed. A missing key and a key
            // holding null raise different IllegalArgumentException messages, and no default value
            // is filled in.
            if (bundle.containsKey("bookingId")) {
                String string = bundle.getString("bookingId");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.");
                }
                confirmbookingstatusdialogargs.arguments.put("bookingId", string);
                return confirmbookingstatusdialogargs;
            }
            throw new IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue");
        } else {
            throw new UnsupportedOperationException(Booking.ApprovalState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public String getBookingId() {
        return (String) this.arguments.get("bookingId");
    }

    public Booking.ApprovalState getNewState() {
        return (Booking.ApprovalState) this.arguments.get("newState");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfirmBookingStatusDialogArgs confirmbookingstatusdialogargs = (ConfirmBookingStatusDialogArgs) obj;
        // A difference in which keys are present makes the two instances unequal before any values
        // are compared.
        if (this.arguments.containsKey("newState") != confirmbookingstatusdialogargs.arguments.containsKey("newState")) {
            return false;
        }
        if (getNewState() == null ? confirmbookingstatusdialogargs.getNewState() != null : !getNewState().equals(confirmbookingstatusdialogargs.getNewState())) {
            return false;
        }
        if (this.arguments.containsKey("bookingId") != confirmbookingstatusdialogargs.arguments.containsKey("bookingId")) {
            return false;
        }
        if (getBookingId() == null ? confirmbookingstatusdialogargs.getBookingId() == null : getBookingId().equals(confirmbookingstatusdialogargs.getBookingId())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier scheme: start at 1, add newState's hash, multiply by 31,
        // then add bookingId's hash. A null value counts as 0, so with both values null the result
        // is (0+31)*31+0 = 961.
        return (((getNewState() != null ? getNewState().hashCode() : 0) + 31) * 31) + (getBookingId() != null ? getBookingId().hashCode() : 0);
    }

    public String toString() {
        return "ConfirmBookingStatusDialogArgs{newState=" + getNewState() + ", bookingId=" + getBookingId() + "}";
    }
}
