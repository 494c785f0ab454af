/*
 * Holds the alarm chat screen's navigation arguments in a name-to-value map. fromBundle reads them
 * from a Bundle, and the nested builder assembles them in code; both require chatId and default
 * notificationId to -1 and sendOnMyWay to false. The typed getters cast the map values back, and
 * equals compares which keys are present as well as their values.
 */
package com.ixretec.ixretec.ui.alarm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AlarmChatFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AlarmChatFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AlarmChatFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so builder calls made after build do not reach an instance
    // that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlarmChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlarmChatFragmentArgs __result = new AlarmChatFragmentArgs();
    // Makes the bundle unparcel any stored values with this class's loader before the lookups
    // below.
    bundle.setClassLoader(AlarmChatFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("chatId")) {
      String chatId;
      chatId = bundle.getString("chatId");
      // A key that is present but holds null is rejected in the same way as a missing key, so no
      // instance exists without a chat id.
      if (chatId == null) {
        throw new IllegalArgumentException("Argument \"chatId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chatId", chatId);
    } else {
      throw new IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("origin")) {
      String origin;
      origin = bundle.getString("origin");
      __result.arguments.put("origin", origin);
    } else {
      // A missing origin is stored as the four-letter string "null", not a null reference, so
      // getOrigin returns that text.
      __result.arguments.put("origin", "null");
    }
    if (bundle.containsKey("notificationId")) {
      int notificationId;
      notificationId = bundle.getInt("notificationId");
      __result.arguments.put("notificationId", notificationId);
    } else {
      __result.arguments.put("notificationId", -1);
    }
    if (bundle.containsKey("sendOnMyWay")) {
      boolean sendOnMyWay;
      sendOnMyWay = bundle.getBoolean("sendOnMyWay");
      __result.arguments.put("sendOnMyWay", sendOnMyWay);
    } else {
      __result.arguments.put("sendOnMyWay", false);
    }
    return __result;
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
    // Unboxes the stored Integer; both construction paths always put this key, so the value is
    // never absent.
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
    AlarmChatFragmentArgs that = (AlarmChatFragmentArgs) object;
    // Key presence is checked before each value, so a built instance with no origin key differs
    // from one whose origin was set to null, though both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values in getter order with multiplier 31. With chatId hash c, origin hash o,
    // notificationId -1 and sendOnMyWay false, the result is 923521 + 29791c + 961o - 31, which
    // wraps on int overflow.
    result = 31 * result + (getChatId() != null ? getChatId().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + getNotificationId();
    result = 31 * result + (getSendOnMyWay() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AlarmChatFragmentArgs{"
        + "chatId=" + getChatId()
        + ", origin=" + getOrigin()
        + ", notificationId=" + getNotificationId()
        + ", sendOnMyWay=" + getSendOnMyWay()
        + "}";
  }

  public static class AlarmChatFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public AlarmChatFragmentArgsBuilder(@NonNull String chatId) {
      if (chatId == null) {
        throw new IllegalArgumentException("Argument \"chatId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("chatId", chatId);
      this.arguments.put("notificationId", -1);
      this.arguments.put("sendOnMyWay", false);
    }

    @NonNull
    public AlarmChatFragmentArgs build() {
      AlarmChatFragmentArgs result = new AlarmChatFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public AlarmChatFragmentArgsBuilder setOrigin(@Nullable String origin) {
      // If origin is never set, the built instance has no origin key, and getOrigin returns null
      // rather than the "null" string that fromBundle stores.
      this.arguments.put("origin", origin);
      return this;
    }
  }
}
