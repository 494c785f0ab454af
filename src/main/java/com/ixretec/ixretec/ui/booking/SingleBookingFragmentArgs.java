/*
 * Holds the arguments a destination receives: a required bookingId and an optional origin, either
 * read from a Bundle by fromBundle or assembled by Builder. Both paths keep the values in a raw
 * HashMap keyed by argument name, and toBundle writes them back under the same keys. fromBundle
 * throws IllegalArgumentException when bookingId is missing or null, and Builder throws on a null
 * bookingId, so every instance carries a non-null bookingId.
 */
package com.ixretec.ixretec.ui.booking;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SingleBookingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SingleBookingFragmentArgs() {
  }

  private SingleBookingFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so later setOrigin calls on that
    // Builder do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  public static SingleBookingFragmentArgs fromBundle(Bundle bundle) {
    SingleBookingFragmentArgs __result = new SingleBookingFragmentArgs();
    // Sets the class loader the Bundle uses to unpack stored values, before any key is read.
    bundle.setClassLoader(SingleBookingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bookingId")) {
      String bookingId;
      bookingId = bundle.getString("bookingId");
      if (bookingId == null) {
        throw new IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookingId", bookingId);
    } else {
      throw new IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("origin")) {
      String origin;
      origin = bundle.getString("origin");
      __result.arguments.put("origin", origin);
    } else {
      // An absent origin is stored as an explicit null, so after fromBundle the origin key is
      // always present.
      __result.arguments.put("origin", null);
    }
    return __result;
  }

  public String getBookingId() {
    return (String) arguments.get("bookingId");
  }

  public String getOrigin() {
    return (String) arguments.get("origin");
  }

  public Bundle toBundle() {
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SingleBookingFragmentArgs that = (SingleBookingFragmentArgs) object;
    if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
      return false;
    }
    if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
      return false;
    }
    // Key presence counts here: args built by Builder without setOrigin lack the origin key and so
    // are not equal to args from fromBundle with no origin, though both return null from
    // getOrigin.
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
    // Ignores key presence, so two instances that equals tells apart only by a missing origin key
    // still hash alike, which the hashCode contract allows.
    result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleBookingFragmentArgs{"
        + "bookingId=" + getBookingId()
        + ", origin=" + getOrigin()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(String bookingId) {
      if (bookingId == null) {
        throw new IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingId", bookingId);
    }

    /**
     * May be called repeatedly; each call makes an independent instance from the entries present
     * at that moment.
     */
    public SingleBookingFragmentArgs build() {
      SingleBookingFragmentArgs result = new SingleBookingFragmentArgs(arguments);
      return result;
    }

    public Builder setOrigin(String origin) {
      this.arguments.put("origin", origin);
      return this;
    }
  }
}
