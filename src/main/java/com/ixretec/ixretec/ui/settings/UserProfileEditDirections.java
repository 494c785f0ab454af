/*
 * Builds the navigation from the profile editor to the company settings. It packs companyId under
 * the key that CompanySettingsArgs.fromBundle requires.
 */
package com.ixretec.ixretec.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.chainelsbv.ixretec.cmu.R;

// Safe-Args directions of the profile editor (nav_settings: userProfileEditFragment).
public class UserProfileEditDirections {
  public static NavDirections actionUserProfileEditToCompanySettings(String companyId) {
    final Bundle arguments = new Bundle();
    arguments.putString("companyId", companyId);
    // Each call returns a new direction whose getArguments always hands out the same bundle.
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_userProfileEdit_to_companySettings;
      }

      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}
