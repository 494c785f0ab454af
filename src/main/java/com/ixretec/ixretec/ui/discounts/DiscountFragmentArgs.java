/*
 * Rebuilds the discount screen's navigation arguments from a Bundle into a private map, then
 * exposes them through typed getters and value-based equality and hashing. fromBundle is the only
 * way to get an instance, since the constructor is private. It requires both keys to be present
 * and throws otherwise.
 */
package com.ixretec.ixretec.ui.discounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DiscountFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DiscountFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DiscountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DiscountFragmentArgs __result = new DiscountFragmentArgs();
    // Sets the class loader so the bundle can unparcel values with this app's classes.
    bundle.setClassLoader(DiscountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("discountId")) {
      String discountId;
      discountId = bundle.getString("discountId");
      // discountId must be present and non-null, which keeps the promise of the non-null getter.
      if (discountId == null) {
        throw new IllegalArgumentException("Argument \"discountId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("discountId", discountId);
    } else {
      throw new IllegalArgumentException("Required argument \"discountId\" is missing and does not have an android:defaultValue");
    }
    // origin must be present as a key, but its value may be null, matching the nullable getter.
    if (bundle.containsKey("origin")) {
      String origin;
      origin = bundle.getString("origin");
      __result.arguments.put("origin", origin);
    } else {
      throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getDiscountId() {
    return (String) arguments.get("discountId");
  }

  @Nullable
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
    DiscountFragmentArgs that = (DiscountFragmentArgs) object;
    // Key presence is compared before the values. After fromBundle both keys are always present,
    // so only the values decide.
    if (arguments.containsKey("discountId") != that.arguments.containsKey("discountId")) {
      return false;
    }
    if (getDiscountId() != null ? !getDiscountId().equals(that.getDiscountId()) : that.getDiscountId() != null) {
      return false;
    }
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
    // Combines the two values with the usual 31 multiplier, and a null counts as 0. For example,
    // {"a", null} hashes to 31 * (31 + "a".hashCode()).
    result = 31 * result + (getDiscountId() != null ? getDiscountId().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DiscountFragmentArgs{"
        + "discountId=" + getDiscountId()
        + ", origin=" + getOrigin()
        + "}";
  }
}
