/*
 * Builds the Navigation action from the alarm list to the alarm chat screen. The factory stores
 * only chatId. getArguments turns the stored values into a Bundle and fills in defaults for the
 * optional origin, notificationId and sendOnMyWay arguments. Equality and hashing check both which
 * keys are present and their values, along with the action id, so two actions that carry the same
 * chatId compare equal.
 */
package com.ixretec.ixretec.ui.alarm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class AlarmListFragmentDirections {
  @NonNull
  public static ActionAlarmListFragmentToAlarmChatFragment actionAlarmListFragmentToAlarmChatFragment(
      @NonNull String chatId) {
    return new ActionAlarmListFragmentToAlarmChatFragment(chatId);
  }

  public static class ActionAlarmListFragmentToAlarmChatFragment implements NavDirections {
    /**
     * Holds only the arguments actually set, which lets getArguments tell an absent key from a
     * stored value.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlarmListFragmentToAlarmChatFragment(@NonNull String chatId) {
      // This check enforces the non-null annotation at runtime, since callers can still pass null.
      if (chatId == null) {
        throw new IllegalArgumentException("Argument \"chatId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatId", chatId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chatId")) {
        String chatId = (String) arguments.get("chatId");
        __result.putString("chatId", chatId);
      }
      // If no origin was stored, the bundle gets the four-letter text "null" rather than a null
      // value. getOrigin, by contrast, still returns null.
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
        // If no notificationId was stored, the bundle receives -1.
        __result.putInt("notificationId", -1);
      }
      if (arguments.containsKey("sendOnMyWay")) {
        boolean sendOnMyWay = (boolean) arguments.get("sendOnMyWay");
        __result.putBoolean("sendOnMyWay", sendOnMyWay);
      } else {
        // If no sendOnMyWay value was stored, the bundle receives false.
        __result.putBoolean("sendOnMyWay", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is the generated resource id of the navigation action that the NavController follows.
      return R.id.action_alarmListFragment_to_alarmChatFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChatId() {
      return (String) arguments.get("chatId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    public int getNotificationId() {
      return (int) arguments.get("notificationId");
    }

    @SuppressWarnings("unchecked")
    public boolean getSendOnMyWay() {
      return (boolean) arguments.get("sendOnMyWay");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlarmListFragmentToAlarmChatFragment that = (ActionAlarmListFragmentToAlarmChatFragment) object;
      // Key presence is compared before values, so a stored null and an absent key count as
      // different.
      if (arguments.containsKey("chatId") != that.arguments.containsKey("chatId")) {
        return false;
      }
      if (getChatId() != null ? !getChatId().equals(that.getChatId()) : that.getChatId() != null) {
        return false;
      }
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
      if (arguments.containsKey("sendOnMyWay") != that.arguments.containsKey("sendOnMyWay")) {
        return false;
      }
      if (getSendOnMyWay() != that.getSendOnMyWay()) {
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
      // Each field is folded in with multiplier 31 in a fixed order. For example, starting from 1,
      // a chatId hash h gives 31 + h before origin is added.
      result = 31 * result + (getChatId() != null ? getChatId().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getNotificationId();
      result = 31 * result + (getSendOnMyWay() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlarmListFragmentToAlarmChatFragment(actionId=" + getActionId() + "){"
          + "chatId=" + getChatId()
          + ", origin=" + getOrigin()
          + ", notificationId=" + getNotificationId()
          + ", sendOnMyWay=" + getSendOnMyWay()
          + "}";
    }
  }
}
