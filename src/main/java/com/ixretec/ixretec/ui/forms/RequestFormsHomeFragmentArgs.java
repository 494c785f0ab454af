/*
 * Holds two optional navigation arguments, serviceId and communityId, read from a Bundle into a
 * private map. The constructor is private, so fromBundle is the only way to build an instance.
 * equals, hashCode and toString all read through the two getters.
 */
package com.ixretec.ixretec.ui.forms;

import android.os.Bundle;

import java.util.HashMap;

public class RequestFormsHomeFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Raw map. After fromBundle it always holds both keys, with null for any argument the bundle
   * lacked.
   */
  private final HashMap arguments = new HashMap();

  private RequestFormsHomeFragmentArgs() {
  }

  /**
   * A null bundle fails with NullPointerException at setClassLoader. Neither argument is required.
   */
  @SuppressWarnings("unchecked")
  public static RequestFormsHomeFragmentArgs fromBundle(Bundle bundle) {
    RequestFormsHomeFragmentArgs __result = new RequestFormsHomeFragmentArgs();
    // Setting the class loader lets the bundle unparcel its values with this app's classes.
    bundle.setClassLoader(RequestFormsHomeFragmentArgs.class.getClassLoader());
    // A key that is present with a null value and a key that is absent both end up stored as null.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RequestFormsHomeFragmentArgs that = (RequestFormsHomeFragmentArgs) object;
    // fromBundle always stores both keys, so these key checks never differ between two instances.
    // Equality comes down to the two string values.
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
  public int hashCode() {
    int result = 1;
    // Example: with both arguments null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getServiceId() != null ? getServiceId().hashCode() : 0);
    result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RequestFormsHomeFragmentArgs{"
        + "serviceId=" + getServiceId()
        + ", communityId=" + getCommunityId()
        + "}";
  }
}
