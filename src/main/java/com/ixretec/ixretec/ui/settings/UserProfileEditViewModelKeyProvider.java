package com.ixretec.ixretec.ui.settings;

public final class UserProfileEditViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.settings.UserProfileEditViewModel";
  }
}
