/*
 * Holds the two navigation arguments for the alarm help screen in a map keyed by argument name.
 * Instances come either from a Bundle through fromBundle, which fills in defaults for missing
 * keys, or from the nested builder. The getters cast the stored values back to their types, and
 * equals, hashCode and toString all read through those getters.
 */
package com.ixretec.ixretec.ui.alarm;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AlarmHelpFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AlarmHelpFragmentArgs() {
  }

  private AlarmHelpFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AlarmHelpFragmentArgs fromBundle(Bundle bundle) {
    AlarmHelpFragmentArgs __result = new AlarmHelpFragmentArgs();
    // The class loader is set before any read so that values taken out of the bundle are resolved
    // with this app's loader.
    bundle.setClassLoader(AlarmHelpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("notificationId")) {
      int notificationId;
      notificationId = bundle.getInt("notificationId");
      __result.arguments.put("notificationId", notificationId);
    } else {
      // A missing notificationId is stored as -1, so the unboxing cast in getNotificationId always
      // finds a value.
      __result.arguments.put("notificationId", -1);
    }
    if (bundle.containsKey("origin")) {
      String origin;
      origin = bundle.getString("origin");
      __result.arguments.put("origin", origin);
    } else {
      // A missing origin becomes the four-character text "null", not a null reference, and
      // getOrigin returns that text.
      __result.arguments.put("origin", "null");
    }
    return __result;
  }

  public int getNotificationId() {
    return (int) arguments.get("notificationId");
  }

  @SuppressWarnings("unchecked")
  public String getOrigin() {
    // Returns null when the args were built without calling setOrigin, because the key is then
    // absent from the map.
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
    AlarmHelpFragmentArgs that = (AlarmHelpFragmentArgs) object;
    // Key presence is compared before the values. Instances from fromBundle always have both keys.
    if (arguments.containsKey("notificationId") != that.arguments.containsKey("notificationId")) {
      return false;
    }
    if (getNotificationId() != that.getNotificationId()) {
      return false;
    }
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    // Two null origins count as equal.
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example with notificationId -1 and a null origin: 31*1 + (-1) = 30, then 31*30 + 0 =
    // 930.
    result = 31 * result + getNotificationId();
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AlarmHelpFragmentArgs{"
        + "notificationId=" + getNotificationId()
        + ", origin=" + getOrigin()
        + "}";
  }

  public static class AlarmHelpFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public AlarmHelpFragmentArgsBuilder() {
      // Seeds the same -1 default as fromBundle. Origin stays unset unless setOrigin is called.
      this.arguments.put("notificationId", -1);
    }

    public AlarmHelpFragmentArgs build() {
      // The constructor copies the entries with putAll, so later setter calls on the builder do
      // not change args that were already built.
      AlarmHelpFragmentArgs result = new AlarmHelpFragmentArgs(arguments);
      return result;
    }

    public AlarmHelpFragmentArgsBuilder setOrigin(String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

  }
}
