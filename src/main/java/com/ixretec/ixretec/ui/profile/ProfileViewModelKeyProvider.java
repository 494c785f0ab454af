package com.ixretec.ixretec.ui.profile;

public final class ProfileViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.profile.ProfileViewModel";
  }
}
