package com.ixretec.ixretec.ui.services;

public final class ServicesViewModelKeyProvider {
  /**
   * Returns the map key for {@link ServicesViewModel}.
   */
  public static String provide() {
    return "com.ixretec.ixretec.ui.services.ServicesViewModel";
  }
}
