/*
 * Builds the navigation action from the all-bookings list to a single booking. The static factory
 * takes the required booking id, withOrigin optionally adds an origin, and the Navigation library
 * reads getActionId and getArguments to perform the move. Arguments sit in a map keyed by the
 * destination's argument names. equals and hashCode cover both values plus the action id.
 */
package com.ixretec.ixretec.ui.booking;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

public class AllMyBookingsFragmentDirections {
  public static ActionAllMyBookingsFragmentToSingleBookingFragment actionToSingleBookingFragment(String bookingId) {
    return new ActionAllMyBookingsFragmentToSingleBookingFragment(bookingId);
  }

  public static class ActionAllMyBookingsFragmentToSingleBookingFragment implements androidx.navigation.NavDirections {
    /**
     * Maps argument names to values. A key exists only once it is set, which lets equals and
     * getArguments tell an unset origin apart from one set to null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAllMyBookingsFragmentToSingleBookingFragment(String bookingId) {
      // bookingId is required, so null is rejected here, when the action is built, rather than
      // later when the bundle is read.
      if (bookingId == null) {
        throw new IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingId", bookingId);
    }

    @SuppressWarnings("unchecked")
    public ActionAllMyBookingsFragmentToSingleBookingFragment withOrigin(String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookingId")) {
        String bookingId = (String) arguments.get("bookingId");
        __result.putString("bookingId", bookingId);
      }
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      } else {
        __result.putString("origin", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_allMyBookingsFragment_to_singleBookingFragment;
    }

    @SuppressWarnings("unchecked")
    public String getBookingId() {
      return (String) arguments.get("bookingId");
    }

    @SuppressWarnings("unchecked")
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllMyBookingsFragmentToSingleBookingFragment that = (ActionAllMyBookingsFragmentToSingleBookingFragment)object;
      if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
        return false;
      }
      if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
        return false;
      }
      // An action whose origin was never set differs from one built with withOrigin(null), even
      // though getOrigin returns null for both.
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the fields with 31 in the same order equals checks them. The two null-origin cases
      // above hash alike, which is allowed because unequal objects may share a hash.
      result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAllMyBookingsFragmentToSingleBookingFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + ", origin=" + getOrigin()
          + "}";
    }
  }
}
