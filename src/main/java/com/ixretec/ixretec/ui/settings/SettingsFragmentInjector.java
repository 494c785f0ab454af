package com.ixretec.ixretec.ui.settings;

// Injects the members of the settings screens.
public interface SettingsFragmentInjector {
    void injectUserProfileEditFragment(UserProfileEditFragment fragment);

    void injectUserProfileCompanySettingsFragment(UserProfileCompanySettingsFragment fragment);
}
