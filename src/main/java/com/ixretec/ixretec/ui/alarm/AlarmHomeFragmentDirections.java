/*
 * Builds the navigation actions that leave the alarm home screen for the help screen and the list
 * screen. Each factory method returns a fresh action object. Navigation then asks that object for
 * its action resource id through getActionId and for its argument Bundle through getArguments. The
 * Bundle always carries notificationId and origin, with defaults filled in for absent keys. The
 * two action classes have the same shape and differ only in resource id and in the order their
 * fields are written, compared and hashed.
 */
package com.ixretec.ixretec.ui.alarm;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class AlarmHomeFragmentDirections {
  /**
   * Each call returns a new instance whose argument map starts empty.
   */
  public static ActionAlarmHomeFragmentToAlarmHelpFragment actionAlarmHomeFragmentToAlarmHelpFragment(
      ) {
    return new ActionAlarmHomeFragmentToAlarmHelpFragment();
  }

  public static ActionAlarmHomeFragmentToAlarmListFragment actionAlarmHomeFragmentToAlarmListFragment(
      ) {
    return new ActionAlarmHomeFragmentToAlarmListFragment();
  }

  /**
   * The constructor is private, so instances come only from the outer factory method.
   */
  public static class ActionAlarmHomeFragmentToAlarmHelpFragment implements NavDirections {
    /**
     * Keys are "notificationId", holding a boxed Integer, and "origin", holding a String. Whether
     * a key is present, not just its value, matters to getArguments and equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlarmHomeFragmentToAlarmHelpFragment() {
    }

    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on every call. An absent notificationId is written as -1 and an absent
      // origin as the text "null", so the receiving screen always finds both keys; for an empty
      // map the Bundle holds notificationId=-1 and origin="null".
      Bundle __result = new Bundle();
      if (arguments.containsKey("notificationId")) {
        int notificationId = (int) arguments.get("notificationId");
        __result.putInt("notificationId", notificationId);
      } else {
        __result.putInt("notificationId", -1);
      }
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      } else {
        __result.putString("origin", "null");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph's action id decides the destination, and it also takes part in equals
      // and hashCode.
      return R.id.action_alarmHomeFragment_to_alarmHelpFragment;
    }

    @SuppressWarnings("unchecked")
    public int getNotificationId() {
      return (int) arguments.get("notificationId");
    }

    @SuppressWarnings("unchecked")
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlarmHomeFragmentToAlarmHelpFragment that = (ActionAlarmHomeFragmentToAlarmHelpFragment) object;
      // Key presence is checked before the value, so a stored entry and a missing key are told
      // apart.
      if (arguments.containsKey("notificationId") != that.arguments.containsKey("notificationId")) {
        return false;
      }
      if (getNotificationId() != that.getNotificationId()) {
        return false;
      }
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
        return false;
      }
      // Within one class getActionId returns the same constant, so after the class check above
      // this comparison does not change the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Fields are combined in declaration order with the usual 31 multiplier. Int arithmetic may
      // overflow and wrap, which does not matter for hashing.
      result = 31 * result + getNotificationId();
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlarmHomeFragmentToAlarmHelpFragment(actionId=" + getActionId() + "){"
          + "notificationId=" + getNotificationId()
          + ", origin=" + getOrigin()
          + "}";
    }
  }

  /**
   * Action to the list screen. It follows the same argument rules as the help action, but origin
   * comes before notificationId.
   */
  public static class ActionAlarmHomeFragmentToAlarmListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAlarmHomeFragmentToAlarmListFragment() {
    }

    @Override
    public Bundle getArguments() {
      // Uses the same defaults as the help action: the text "null" for origin and -1 for
      // notificationId.
      Bundle __result = new Bundle();
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      } else {
        __result.putString("origin", "null");
      }
      if (arguments.containsKey("notificationId")) {
        int notificationId = (int) arguments.get("notificationId");
        __result.putInt("notificationId", notificationId);
      } else {
        __result.putInt("notificationId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_alarmHomeFragment_to_alarmListFragment;
    }

    @SuppressWarnings("unchecked")
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    public int getNotificationId() {
      return (int) arguments.get("notificationId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlarmHomeFragmentToAlarmListFragment that = (ActionAlarmHomeFragmentToAlarmListFragment) object;
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
        return false;
      }
      if (arguments.containsKey("notificationId") != that.arguments.containsKey("notificationId")) {
        return false;
      }
      if (getNotificationId() != that.getNotificationId()) {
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
      // Origin is hashed first here, so the order differs from the help action.
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getNotificationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlarmHomeFragmentToAlarmListFragment(actionId=" + getActionId() + "){"
          + "origin=" + getOrigin()
          + ", notificationId=" + getNotificationId()
          + "}";
    }
  }
}
