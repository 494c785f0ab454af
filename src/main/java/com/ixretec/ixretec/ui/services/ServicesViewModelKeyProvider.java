package com.ixretec.ixretec.ui.services;

public final class ServicesViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.services.ServicesViewModel";
  }
}
