/*
 * Reads the arguments handed to the bookable screen from a Bundle and exposes them through typed
 * getters. fromBundle is the only way to build an instance. It demands both bookableId and origin
 * as non-null strings, so every instance it returns holds both values. Equality, hashing and
 * toString rest on those two values.
 */
package com.ixretec.ixretec.ui.booking;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BookableFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BookableFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static BookableFragmentArgs fromBundle(Bundle bundle) {
    BookableFragmentArgs __result = new BookableFragmentArgs();
    // Sets the bundle's class loader before any value is read, so unparcelled values resolve with
    // this app's classes.
    bundle.setClassLoader(BookableFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null fail with different messages: an absent key gives the
    // required-argument error, a present null gives the non-null error. Both throw
    // IllegalArgumentException.
    if (bundle.containsKey("bookableId")) {
      String bookableId;
      bookableId = bundle.getString("bookableId");
      if (bookableId == null) {
        throw new IllegalArgumentException("Argument \"bookableId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookableId", bookableId);
    } else {
      throw new IllegalArgumentException("Required argument \"bookableId\" is missing and does not have an android:defaultValue");
    }
    // origin follows the same rules. For example, a bundle with bookableId but no origin still
    // throws, after bookableId has already been read.
    if (bundle.containsKey("origin")) {
      String origin;
      origin = bundle.getString("origin");
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("origin", origin);
    } else {
      throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BookableFragmentArgs that = (BookableFragmentArgs)object;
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
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starting from 1 and folding with 31 gives result = 31 * (31 + hash(bookableId)) +
    // hash(origin), where a null value counts as 0.
    result = 31 * result + (getBookableId() != null ? getBookableId().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BookableFragmentArgs{"
        + "bookableId=" + getBookableId()
        + ", origin=" + getOrigin()
        + "}";
  }
}
