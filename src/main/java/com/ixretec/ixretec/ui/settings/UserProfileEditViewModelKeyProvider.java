package com.ixretec.ixretec.ui.settings;

public final class UserProfileEditViewModelKeyProvider {
  /**
   * Returns the map key for {@link UserProfileEditViewModel}.
   */
  public static String provide() {
    return "com.ixretec.ixretec.ui.settings.UserProfileEditViewModel";
  }
}
