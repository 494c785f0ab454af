/*
 * Reads the create-booking screen's navigation arguments from a Bundle into a map. bookableId is
 * required and must not be null. time is an optional Calendar that ends up as null when it is
 * absent. The getters cast the stored values back to their types.
 */
package com.ixretec.ixretec.ui.booking.form;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Calendar;
import java.util.HashMap;

public class CreateBookingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CreateBookingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CreateBookingFragmentArgs fromBundle(Bundle bundle) {
    CreateBookingFragmentArgs __result = new CreateBookingFragmentArgs();
    // The class loader is set so the serialized Calendar can be read back with the app's classes.
    bundle.setClassLoader(CreateBookingFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so getBookableId never
    // returns null for an instance built here.
    if (bundle.containsKey("bookableId")) {
      String bookableId = bundle.getString("bookableId");
      if (bookableId == null) {
        throw new IllegalArgumentException("Argument \"bookableId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookableId", bookableId);
    } else {
      throw new IllegalArgumentException("Required argument \"bookableId\" is missing and does not have an android:defaultValue");
    }
    // When the key is absent, null is stored and getTime returns null.
    __result.arguments.put("time", (Calendar) bundle.getSerializable("time"));
    return __result;
  }

  public String getBookableId() {
    return (String) arguments.get("bookableId");
  }

  public Calendar getTime() {
    return (Calendar) arguments.get("time");
  }
}
