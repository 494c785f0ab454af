/*
 * Reads the company settings screen's single argument, companyId, out of a navigation bundle.
 */
package com.ixretec.ixretec.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

// Safe-Args arguments of the company settings screen (nav_settings: userProfileCompanySettingsFragment).
public class CompanySettingsArgs implements NavArgs {
  private String companyId;

  private CompanySettingsArgs() {
  }

  public static CompanySettingsArgs fromBundle(Bundle bundle) {
    CompanySettingsArgs __result = new CompanySettingsArgs();
    bundle.setClassLoader(CompanySettingsArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException, but a key present with a null value passes
    // and gives a null companyId.
    if (!bundle.containsKey("companyId")) {
      throw new IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue");
    }
    __result.companyId = bundle.getString("companyId");
    return __result;
  }

  public String getCompanyId() {
    return companyId;
  }
}
