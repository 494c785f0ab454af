/*
 * Builds NavDirections objects, each pairing an action id from R.id with the arguments that action
 * carries to its destination. Every constructor is private, so the static factory methods are the
 * only way to create these objects. Constructors reject a null required argument by throwing
 * IllegalArgumentException. Arguments stay in a map or field until getArguments copies them into a
 * fresh Bundle when navigation happens. The check-availability action carries no arguments and so
 * uses the library's ActionOnlyNavDirections.
 */
package com.ixretec.ixretec.ui.booking;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixretec.ixretec.api.model.Booking;
import com.chainelsbv.ixretec.cmu.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class BookingNavDirections {
  /**
   * Both bookableId and origin are required here; passing null for either makes the constructor
   * throw before anything is returned.
   */
  public static ActionSingleBookingFragmentToBookableFragment actionSingleBookingFragmentToBookableFragment(
      String bookableId, String origin) {
    return new ActionSingleBookingFragmentToBookableFragment(bookableId, origin);
  }

  public static ActionSingleBookingFragmentToConfirmBookingStatusDialog actionSingleBookingFragmentToConfirmBookingStatusDialog(
      Booking.ApprovalState newState, String bookingId) {
    return new ActionSingleBookingFragmentToConfirmBookingStatusDialog(newState, bookingId);
  }

  /**
   * Only bookingId is taken here; origin stays unset until setOrigin is called on the returned
   * object.
   */
  public static ActionGlobalSingleBookingFragment actionSingleBookingFragment(String bookingId) {
    return new ActionGlobalSingleBookingFragment(bookingId);
  }

  /**
   * No arguments are needed, so ActionOnlyNavDirections supplies an empty Bundle together with
   * this id.
   */
  public static NavDirections actionGlobalCheckAvailabilityBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_global_checkAvailabilityBottomSheet);
  }

  public static ActionGlobalFilterCategorySelectBottomSheet actionGlobalFilterCategorySelectBottomSheet(
      String serviceId) {
    return new ActionGlobalFilterCategorySelectBottomSheet(serviceId);
  }

  public static class ActionGlobalSingleBookingFragment implements NavDirections {
    /**
     * Keys are argument names and values are the raw objects later written to the Bundle; the map
     * is raw-typed, so each getter casts on read.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalSingleBookingFragment(String bookingId) {
      if (bookingId == null) {
        throw new IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingId", bookingId);
    }

    /**
     * May be called any number of times and the last value wins; null is stored as a value rather
     * than removing the key.
     */
    public void setOrigin(String origin) {
      this.arguments.put("origin", origin);
    }

    @Override
    public Bundle getArguments() {
      // Both keys are written on every call, so the destination reads a null origin when setOrigin
      // was never called.
      Bundle __result = new Bundle();
      __result.putString("bookingId", getBookingId());
      __result.putString("origin", getOrigin());
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_singleBookingFragment;
    }

    public String getBookingId() {
      return (String) arguments.get("bookingId");
    }

    public String getOrigin() {
      return (String) arguments.get("origin");
    }
  }

  public static class ActionGlobalFilterCategorySelectBottomSheet implements NavDirections {
    /**
     * Held in a final field rather than a map, since this single argument is always present once
     * construction succeeds.
     */
    private final String serviceId;

    private ActionGlobalFilterCategorySelectBottomSheet(String serviceId) {
      if (serviceId == null) {
        throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
      }
      this.serviceId = serviceId;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("serviceId", serviceId);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_filterCategorySelectBottomSheet;
    }

    public String getServiceId() {
      return serviceId;
    }
  }

  public static class ActionSingleBookingFragmentToBookableFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSingleBookingFragmentToBookableFragment(String bookableId,
        String origin) {
      if (bookableId == null) {
        throw new IllegalArgumentException("Argument \"bookableId\" is marked as non-null but was passed a null value.");
      }
      // bookableId is stored before origin is checked; if origin is null the throw discards the
      // half-filled object, which never leaves the constructor.
      this.arguments.put("bookableId", bookableId);
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // These containsKey checks always pass here, because the constructor either stores both keys
      // or throws.
      if (arguments.containsKey("bookableId")) {
        String bookableId = (String) arguments.get("bookableId");
        __result.putString("bookableId", bookableId);
      }
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_singleBookingFragment_to_bookableFragment;
    }

    public String getBookableId() {
      return (String) arguments.get("bookableId");
    }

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
      ActionSingleBookingFragmentToBookableFragment that = (ActionSingleBookingFragmentToBookableFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each argument and the action id with multiplier 31, treating null as 0; with both
      // arguments null this gives 31*(31*1+0)+0 = 961, then 961*31 + actionId = 29791 + actionId.
      // It uses the same values as equals, so equal actions hash alike.
      result = 31 * result + (getBookableId() != null ? getBookableId().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSingleBookingFragmentToBookableFragment(actionId=" + getActionId() + "){"
          + "bookableId=" + getBookableId()
          + ", origin=" + getOrigin()
          + "}";
    }
  }

  public static class ActionSingleBookingFragmentToConfirmBookingStatusDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSingleBookingFragmentToConfirmBookingStatusDialog(
        Booking.ApprovalState newState, String bookingId) {
      if (newState == null) {
        throw new IllegalArgumentException("Argument \"newState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newState", newState);
      if (bookingId == null) {
        throw new IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingId", bookingId);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("newState")) {
        Booking.ApprovalState newState = (Booking.ApprovalState) arguments.get("newState");
        // The branch is picked from the declared class ApprovalState, not from the value, so every
        // call takes the same path; a null value goes to putParcelable, where casting null
        // succeeds and null is stored.
        if (Parcelable.class.isAssignableFrom(Booking.ApprovalState.class) || newState == null) {
          __result.putParcelable("newState", (Parcelable) Parcelable.class.cast(newState));
        } else if (Serializable.class.isAssignableFrom(Booking.ApprovalState.class)) {
          __result.putSerializable("newState", (Serializable) Serializable.class.cast(newState));
        } else {
          // Reached only if ApprovalState implements neither interface; getArguments then fails on
          // every call, at navigation time rather than at construction.
          throw new UnsupportedOperationException(Booking.ApprovalState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bookingId")) {
        String bookingId = (String) arguments.get("bookingId");
        __result.putString("bookingId", bookingId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_singleBookingFragment_to_confirmBookingStatusDialog;
    }

    public Booking.ApprovalState getNewState() {
      return (Booking.ApprovalState) arguments.get("newState");
    }

    public String getBookingId() {
      return (String) arguments.get("bookingId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSingleBookingFragmentToConfirmBookingStatusDialog that = (ActionSingleBookingFragmentToConfirmBookingStatusDialog) object;
      // Same rule as the other equals: key presence, then value, then action id, with newState
      // compared through ApprovalState's own equals.
      if (arguments.containsKey("newState") != that.arguments.containsKey("newState")) {
        return false;
      }
      if (getNewState() != null ? !getNewState().equals(that.getNewState()) : that.getNewState() != null) {
        return false;
      }
      if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
        return false;
      }
      if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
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
      result = 31 * result + (getNewState() != null ? getNewState().hashCode() : 0);
      result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both arguments; newState appears through ApprovalState's
      // toString.
      return "ActionSingleBookingFragmentToConfirmBookingStatusDialog(actionId=" + getActionId() + "){"
          + "newState=" + getNewState()
          + ", bookingId=" + getBookingId()
          + "}";
    }
  }
}
