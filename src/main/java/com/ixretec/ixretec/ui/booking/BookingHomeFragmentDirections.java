/*
 * Lists every navigation action that leaves the booking home screen: to a single booking, to a
 * bookable item, to all of the user's bookings, and to the service description sheet. The last two
 * carry no arguments, so they are plain action ids wrapped in ActionOnlyNavDirections. The first
 * two are classes that check their arguments and hold them in a name-keyed map. The Navigation
 * library reads getActionId and getArguments from the returned object, and equals and hashCode let
 * two requests for the same move with the same values compare equal.
 */
package com.ixretec.ixretec.ui.booking;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

public class BookingHomeFragmentDirections {
  public static ActionBookingHomeFragmentToSingleBookingFragment actionToSingleBookingFragment(
      String bookingId) {
    return new ActionBookingHomeFragmentToSingleBookingFragment(bookingId);
  }

  public static androidx.navigation.NavDirections actionToBookingServiceDescriptionBottomSheet(
      ) {
    // Carries only the action id, with no arguments for the sheet.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_bookingHomeFragment_to_bookingServiceDescriptionBottomSheet);
  }

  /**
   * Both bookableId and origin are required here, matching what BookableFragmentArgs.fromBundle
   * demands on the receiving side.
   */
  public static ActionBookingHomeFragmentToBookableFragment actionToBookableFragment(
      String bookableId, String origin) {
    return new ActionBookingHomeFragmentToBookableFragment(bookableId, origin);
  }

  /**
   * Opens the list of the user's bookings without passing any arguments.
   */
  public static androidx.navigation.NavDirections actionToAllMyBookingsFragment() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_bookingHomeFragment_to_allMyBookingsFragment);
  }

  /**
   * Has the same shape as the all-bookings action to a single booking, but uses its own action id.
   * The two are never equal because their classes differ.
   */
  public static class ActionBookingHomeFragmentToSingleBookingFragment implements androidx.navigation.NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBookingHomeFragmentToSingleBookingFragment(String bookingId) {
      if (bookingId == null) {
        throw new IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingId", bookingId);
    }

    /**
     * Optional. It returns this so it can be chained, as in
     * actionToSingleBookingFragment(id).withOrigin(origin). Passing null stores the key with a
     * null value.
     */
    @SuppressWarnings("unchecked")
    public ActionBookingHomeFragmentToSingleBookingFragment withOrigin(String origin) {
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
        // An unset origin is still written as null, so the receiving screen always sees an origin
        // key.
        __result.putString("origin", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_bookingHomeFragment_to_singleBookingFragment;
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
      // Key presence is checked before the values, which keeps an action built with
      // withOrigin(null) distinct from one never given an origin, even though both report a null
      // origin.
      ActionBookingHomeFragmentToSingleBookingFragment that = (ActionBookingHomeFragmentToSingleBookingFragment)object;
      if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
        return false;
      }
      if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
        return false;
      }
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
      result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the numeric action id and both argument values; an unset origin prints as null.
      return "ActionBookingHomeFragmentToSingleBookingFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + ", origin=" + getOrigin()
          + "}";
    }
  }

  public static class ActionBookingHomeFragmentToBookableFragment implements androidx.navigation.NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBookingHomeFragmentToBookableFragment(String bookableId,
        String origin) {
      // The checks run in order, so when both values are null the bookableId error is the one
      // thrown.
      if (bookableId == null) {
        throw new IllegalArgumentException("Argument \"bookableId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookableId", bookableId);
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookableId")) {
        String bookableId = (String) arguments.get("bookableId");
        __result.putString("bookableId", bookableId);
      }
      // No else branch is needed because the constructor always stores origin, so both keys are
      // always present.
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_bookingHomeFragment_to_bookableFragment;
    }

    @SuppressWarnings("unchecked")
    public String getBookableId() {
      return (String) arguments.get("bookableId");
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
      ActionBookingHomeFragmentToBookableFragment that = (ActionBookingHomeFragmentToBookableFragment)object;
      if (arguments.containsKey("bookableId") != that.arguments.containsKey("bookableId")) {
        return false;
      }
      if (getBookableId() != null ? !getBookableId().equals(that.getBookableId()) : that.getBookableId() != null) {
        return false;
      }
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
        return false;
      }
      // The action ids are compared as well, though the same class already implies the same id,
      // since getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The full fold is result = 31 * (31 * (31 + hash(bookableId)) + hash(origin)) + actionId,
      // computed in int arithmetic that wraps on overflow.
      result = 31 * result + (getBookableId() != null ? getBookableId().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBookingHomeFragmentToBookableFragment(actionId=" + getActionId() + "){"
          + "bookableId=" + getBookableId()
          + ", origin=" + getOrigin()
          + "}";
    }
  }
}
