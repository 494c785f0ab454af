/*
 * Builds Navigation component directions out of the load-communities screen. One action carries no
 * arguments and leads to the signup form. The other leads to the no-communities screen and carries
 * a required brandName. That argument is kept in a map, copied into a Bundle by getArguments, and
 * used by equals and hashCode, so two directions with the same brand and action compare equal.
 */
package com.ixretec.ixretec.ui.login.sign_up;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LoadCommunitiesFragmentDirections {
  public static NavDirections actionLoadCommunitiesToSignupForm() {
    return new ActionOnlyNavDirections(R.id.action_loadCommunitiesFragment_to_signupFormFragment);
  }

  public static ActionSignupLoadCommunitiesToNoCommunities actionToNoCommunities(
      String brandName) {
    return new ActionSignupLoadCommunitiesToNoCommunities(brandName);
  }

  public static class ActionSignupLoadCommunitiesToNoCommunities implements NavDirections {
    /**
     * Untyped map keyed by argument name; brandName is the only key ever put in it.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignupLoadCommunitiesToNoCommunities(String brandName) {
      // Null is rejected here, so every instance holds a non-null brandName.
      if (brandName == null) {
        throw new IllegalArgumentException("Argument \"brandName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("brandName", brandName);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so in practice the Bundle always contains
      // brandName.
      if (arguments.containsKey("brandName")) {
        String brandName = (String) arguments.get("brandName");
        __result.putString("brandName", brandName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signup_loadCommunities_to_noCommunities;
    }

    @SuppressWarnings("unchecked")
    public String getBrandName() {
      return (String) arguments.get("brandName");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      ActionSignupLoadCommunitiesToNoCommunities that = (ActionSignupLoadCommunitiesToNoCommunities) o;

      if (arguments.containsKey("brandName") != that.arguments.containsKey("brandName")) {
        return false;
      }
      // Null-aware comparison in which two null brands count as equal.
      if (getBrandName() != null ? !getBrandName().equals(that.getBrandName()) : that.getBrandName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked through, the result is 31 × (31 + brand hash) + action id, so equal brand and
      // action give equal hashes, consistent with equals.
      int result = 1;
      result = 31 * result + (getBrandName() != null ? getBrandName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignupLoadCommunitiesToNoCommunities(actionId=" + getActionId() + "){"
          + "brandName=" + getBrandName()
          + "}";
    }
  }
}
