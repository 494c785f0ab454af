/*
 * Holds the navigation actions that leave the bookable screen. One goes to the booking creation
 * screen and carries a bookable id and a Calendar time. The other goes to booking details and
 * delegates to the global action in BookingNavDirections. The creation action keeps its values in
 * a name-keyed map and turns them into a Bundle when the Navigation library calls getArguments,
 * with getActionId choosing the route.
 */
package com.ixretec.ixretec.ui.booking;

import android.os.Bundle;
import android.os.Parcelable;

import com.chainelsbv.ixretec.cmu.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

public class BookableFragmentDirections {
  public static ActionBookableFragmentToCreateBookingFragment actionToCreateBookingFragment(
      String bookableId, Calendar time) {
    return new ActionBookableFragmentToCreateBookingFragment(bookableId, time);
  }

  /**
   * Reuses the global single-booking action rather than a screen-local one, so its action id and
   * argument checks come from BookingNavDirections.
   */
  public static BookingNavDirections.ActionGlobalSingleBookingFragment actionToBookingDetails(String bookingId) {
    return BookingNavDirections.actionSingleBookingFragment(bookingId);
  }

  public static class ActionBookableFragmentToCreateBookingFragment implements androidx.navigation.NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBookableFragmentToCreateBookingFragment(String bookableId,
        Calendar time) {
      if (bookableId == null) {
        throw new IllegalArgumentException("Argument \"bookableId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookableId", bookableId);
      // time is stored without a null check, so unlike bookableId it may be null.
      this.arguments.put("time", time);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookableId")) {
        String bookableId = (String) arguments.get("bookableId");
        __result.putString("bookableId", bookableId);
      }
      if (arguments.containsKey("time")) {
        Calendar time = (Calendar) arguments.get("time");
        // Calendar is Serializable but not Parcelable, so a non-null time goes through
        // putSerializable. A null time takes this first branch and is stored as a null Parcelable,
        // which the cast allows.
        if (Parcelable.class.isAssignableFrom(Calendar.class) || time == null) {
          __result.putParcelable("time", (Parcelable) Parcelable.class.cast(time));
        } else if (Serializable.class.isAssignableFrom(Calendar.class)) {
          __result.putSerializable("time", (Serializable) Serializable.class.cast(time));
        } else {
          throw new UnsupportedOperationException(Calendar.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_bookableFragment_to_createBookingFragment;
    }

    @SuppressWarnings("unchecked")
    public String getBookableId() {
      return (String) arguments.get("bookableId");
    }

    @SuppressWarnings("unchecked")
    public Calendar getTime() {
      // Returns the same Calendar object that was passed to the factory, so changing it afterwards
      // changes this action's arguments and its hash.
      return (Calendar) arguments.get("time");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookableFragmentToCreateBookingFragment that = (ActionBookableFragmentToCreateBookingFragment)object;
      if (arguments.containsKey("bookableId") != that.arguments.containsKey("bookableId")) {
        return false;
      }
      if (getBookableId() != null ? !getBookableId().equals(that.getBookableId()) : that.getBookableId() != null) {
        return false;
      }
      if (arguments.containsKey("time") != that.arguments.containsKey("time")) {
        return false;
      }
      // Uses Calendar.equals, so two calendars for the same instant can still compare unequal if
      // their other settings differ.
      if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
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
      result = 31 * result + (getBookableId() != null ? getBookableId().hashCode() : 0);
      result = 31 * result + (getTime() != null ? getTime().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBookableFragmentToCreateBookingFragment(actionId=" + getActionId() + "){"
          + "bookableId=" + getBookableId()
          + ", time=" + getTime()
          + "}";
    }
  }
}
