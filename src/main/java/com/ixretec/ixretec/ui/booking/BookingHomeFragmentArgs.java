/*
 * Reads the optional serviceId and communityId arguments of the booking home screen from a Bundle.
 * fromBundle always puts both keys in the map, using null when a key is absent. As a result, a
 * missing value and an explicit null look the same to the getters, to equals and to hashCode.
 */
package com.ixretec.ixretec.ui.booking;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BookingHomeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BookingHomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static BookingHomeFragmentArgs fromBundle(Bundle bundle) {
    BookingHomeFragmentArgs __result = new BookingHomeFragmentArgs();
    // Sets the class loader before any read, as the other argument readers do.
    bundle.setClassLoader(BookingHomeFragmentArgs.class.getClassLoader());
    // Nothing here throws: an absent key and a present key holding null both give null.
    if (bundle.containsKey("serviceId")) {
      String serviceId;
      serviceId = bundle.getString("serviceId");
      __result.arguments.put("serviceId", serviceId);
    } else {
      __result.arguments.put("serviceId", null);
    }
    if (bundle.containsKey("communityId")) {
      String communityId;
      communityId = bundle.getString("communityId");
      __result.arguments.put("communityId", communityId);
    } else {
      __result.arguments.put("communityId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCommunityId() {
    return (String) arguments.get("communityId");
  }

  @SuppressWarnings("unchecked")
  public String getServiceId() {
    return (String) arguments.get("serviceId");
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
    BookingHomeFragmentArgs that = (BookingHomeFragmentArgs)object;
    // Instances come only from fromBundle, which always stores both keys, so these key checks
    // never differ and only the values decide.
    if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
      return false;
    }
    if (getServiceId() != null ? !getServiceId().equals(that.getServiceId()) : that.getServiceId() != null) {
      return false;
    }
    if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
      return false;
    }
    if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Example: with both values null, the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
    result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BookingHomeFragmentArgs{"
        + "serviceId=" + getServiceId()
        + ", communityId=" + getCommunityId()
        + "}";
  }
}
