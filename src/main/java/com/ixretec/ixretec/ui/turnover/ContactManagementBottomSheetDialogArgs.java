/*
 * Holds the navigation arguments of the contact-management bottom sheet: a Contact, a
 * TurnoverPeriod and a TurnoverScheme. fromBundle is the only way to build an instance. It reads
 * each key from the bundle into a private map and throws if any key is missing, or if period or
 * scheme is null. The getters cast values back out of that map, and equals, hashCode and toString
 * all go through the getters, so two instances compare by their argument values.
 */
package com.ixretec.ixretec.ui.turnover;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.TurnoverPeriod;
import com.ixretec.ixretec.api.model.TurnoverScheme;

import java.io.Serializable;
import java.util.HashMap;

public class ContactManagementBottomSheetDialogArgs implements androidx.navigation.NavArgs {
  /**
   * Raw map keyed by argument name. Only fromBundle writes to it, so every instance it returns
   * holds exactly the three keys contact, period and scheme.
   */
  private final HashMap arguments = new HashMap();

  private ContactManagementBottomSheetDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ContactManagementBottomSheetDialogArgs fromBundle(Bundle bundle) {
    ContactManagementBottomSheetDialogArgs __result = new ContactManagementBottomSheetDialogArgs();
    // The class loader is set before any get call so the bundle can unparcel the app's own model
    // classes.
    bundle.setClassLoader(ContactManagementBottomSheetDialogArgs.class.getClassLoader());
    if (bundle.containsKey("contact")) {
      // This check looks only at the declared class, so it passes or fails the same way for every
      // bundle.
      if (Parcelable.class.isAssignableFrom(Contact.class) || Serializable.class.isAssignableFrom(Contact.class)) {
        // Unlike period and scheme, contact may be present with a null value, and that null is
        // stored and later returned by getContact.
        Contact contact = (Contact) bundle.get("contact");
        __result.arguments.put("contact", contact);
      } else {
        throw new UnsupportedOperationException(Contact.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("period")) {
      if (Parcelable.class.isAssignableFrom(TurnoverPeriod.class) || Serializable.class.isAssignableFrom(TurnoverPeriod.class)) {
        TurnoverPeriod period = (TurnoverPeriod) bundle.get("period");
        // A key that is present but holds null is rejected; for example, a bundle filled with
        // putParcelable("period", null) fails here.
        if (period == null) {
          throw new IllegalArgumentException("Argument \"period\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("period", period);
      } else {
        throw new UnsupportedOperationException(TurnoverPeriod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"period\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("scheme")) {
      if (Parcelable.class.isAssignableFrom(TurnoverScheme.class) || Serializable.class.isAssignableFrom(TurnoverScheme.class)) {
        TurnoverScheme scheme = (TurnoverScheme) bundle.get("scheme");
        if (scheme == null) {
          throw new IllegalArgumentException("Argument \"scheme\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("scheme", scheme);
      } else {
        throw new UnsupportedOperationException(TurnoverScheme.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"scheme\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Contact getContact() {
    return (Contact) arguments.get("contact");
  }

  @SuppressWarnings("unchecked")
  public TurnoverPeriod getPeriod() {
    return (TurnoverPeriod) arguments.get("period");
  }

  @SuppressWarnings("unchecked")
  public TurnoverScheme getScheme() {
    return (TurnoverScheme) arguments.get("scheme");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ContactManagementBottomSheetDialogArgs that = (ContactManagementBottomSheetDialogArgs) object;
    // Key presence is compared separately from the values so that a stored null is told apart from
    // an absent key.
    if (arguments.containsKey("contact") != that.arguments.containsKey("contact")) {
      return false;
    }
    if (getContact() != null ? !getContact().equals(that.getContact()) : that.getContact() != null) {
      return false;
    }
    if (arguments.containsKey("period") != that.arguments.containsKey("period")) {
      return false;
    }
    if (getPeriod() != null ? !getPeriod().equals(that.getPeriod()) : that.getPeriod() != null) {
      return false;
    }
    if (arguments.containsKey("scheme") != that.arguments.containsKey("scheme")) {
      return false;
    }
    if (getScheme() != null ? !getScheme().equals(that.getScheme()) : that.getScheme() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values with a multiplier of 31, counting null as 0; when all three are null,
    // the result goes 1, 31, 961, 29791.
    int result = 1;
    result = 31 * result + (getContact() != null ? getContact().hashCode() : 0);
    result = 31 * result + (getPeriod() != null ? getPeriod().hashCode() : 0);
    result = 31 * result + (getScheme() != null ? getScheme().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactManagementBottomSheetDialogArgs{"
        + "contact=" + getContact()
        + ", period=" + getPeriod()
        + ", scheme=" + getScheme()
        + "}";
  }
}
