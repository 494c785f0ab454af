/*
 * Reads the no-active-communities screen's arguments from a navigation Bundle: fromBundle requires
 * a non-null brandName string, throws IllegalArgumentException when it is missing or null, and
 * keeps it in a map that getBrandName reads back.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NoActiveCommunitiesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle creates instances, so each instance holds a brandName that passed both checks.
   */
  private NoActiveCommunitiesFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NoActiveCommunitiesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NoActiveCommunitiesFragmentArgs __result = new NoActiveCommunitiesFragmentArgs();
    // Lets the bundle unparcel its values with this app's classes.
    bundle.setClassLoader(NoActiveCommunitiesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("brandName")) {
      String brandName = bundle.getString("brandName");
      if (brandName == null) {
        throw new IllegalArgumentException("Argument \"brandName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("brandName", brandName);
    } else {
      throw new IllegalArgumentException("Required argument \"brandName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getBrandName() {
    return (String) arguments.get("brandName");
  }
}
