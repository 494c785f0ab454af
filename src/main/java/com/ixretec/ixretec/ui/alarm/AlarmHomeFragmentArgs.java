/*
 * Holds the single "origin" string argument for the alarm home screen in a map. The map is filled
 * either from a navigation Bundle through fromBundle or by the nested builder. Equality, hash code
 * and text form all come from that one value.
 */
package com.ixretec.ixretec.ui.alarm;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AlarmHomeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AlarmHomeFragmentArgs() {
  }

  private AlarmHomeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AlarmHomeFragmentArgs fromBundle(Bundle bundle) {
    AlarmHomeFragmentArgs __result = new AlarmHomeFragmentArgs();
    // Points the Bundle at this class's loader before any key is read from it.
    bundle.setClassLoader(AlarmHomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("origin")) {
      String origin;
      origin = bundle.getString("origin");
      __result.arguments.put("origin", origin);
    } else {
      // A missing key stores the four-letter text "null", not a Java null, so getOrigin returns a
      // non-null string in that case.
      __result.arguments.put("origin", "null");
    }
    return __result;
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
    AlarmHomeFragmentArgs that = (AlarmHomeFragmentArgs) object;
    // Key presence is compared first. A builder that stored origin as null and one that never set
    // it both read null, but the two results are unequal.
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AlarmHomeFragmentArgs{"
        + "origin=" + getOrigin()
        + "}";
  }

  public static class AlarmHomeFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public AlarmHomeFragmentArgsBuilder() {
    }

    /**
     * The new instance copies the builder's map, so later setOrigin calls do not change it.
     * Without setOrigin the key stays absent and getOrigin returns null, unlike the "null" text
     * that fromBundle stores.
     */
    public AlarmHomeFragmentArgs build() {
      AlarmHomeFragmentArgs result = new AlarmHomeFragmentArgs(arguments);
      return result;
    }

    public AlarmHomeFragmentArgsBuilder setOrigin(String origin) {
      this.arguments.put("origin", origin);
      return this;
    }

  }
}
