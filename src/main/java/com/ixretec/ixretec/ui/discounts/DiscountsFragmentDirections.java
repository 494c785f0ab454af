/*
 * Builds navigation requests from the discounts list to three destinations. Two of them carry only
 * an action id. The request for a single discount stores the discount id and optional origin in a
 * map. It writes them into a Bundle under the same keys that DiscountFragmentArgs.fromBundle reads
 * back. Equality and hashing for that request cover both argument values and the action id.
 */
package com.ixretec.ixretec.ui.discounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chainelsbv.ixretec.cmu.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DiscountsFragmentDirections {
  @NonNull
  public static NavDirections actionDiscountsFragmentToDiscountDescriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_discountsFragment_to_discountDescriptionFragment);
  }

  /**
   * The only public way to build ActionDiscountsFragmentToDiscountFragment, whose constructor is
   * private.
   */
  @NonNull
  public static ActionDiscountsFragmentToDiscountFragment actionDiscountsFragmentToDiscountFragment(
      @NonNull String discountId, @Nullable String origin) {
    return new ActionDiscountsFragmentToDiscountFragment(discountId, origin);
  }

  @NonNull
  public static NavDirections actionDiscountsFragmentToSortDiscountByBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_discountsFragment_to_sortDiscountByBottomSheet);
  }

  public static class ActionDiscountsFragmentToDiscountFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDiscountsFragmentToDiscountFragment(@NonNull String discountId,
        @Nullable String origin) {
      // A null discountId is rejected when the request is built, before it can reach the receiving
      // side's non-null check.
      if (discountId == null) {
        throw new IllegalArgumentException("Argument \"discountId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("discountId", discountId);
      // origin is stored even when null, so the key always exists and getArguments writes it.
      // fromBundle needs that key.
      this.arguments.put("origin", origin);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // After construction both keys are always in the map, so both checks pass and the bundle
      // gets two entries, one of which may hold null.
      if (arguments.containsKey("discountId")) {
        String discountId = (String) arguments.get("discountId");
        __result.putString("discountId", discountId);
      }
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_discountsFragment_to_discountFragment;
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
      ActionDiscountsFragmentToDiscountFragment that = (ActionDiscountsFragmentToDiscountFragment) object;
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
      // The action id is compared as well as the values, so a request only equals another built
      // for the same action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDiscountId() != null ? getDiscountId().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      // The action id is added as a third term after the two argument values.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDiscountsFragmentToDiscountFragment(actionId=" + getActionId() + "){"
          + "discountId=" + getDiscountId()
          + ", origin=" + getOrigin()
          + "}";
    }
  }
}
