package com.ixretec.ixretec.ui.booking;

public interface SingleBookingFragmentInjector {
  /**
   * Injects dependencies into the given fragment.
   */
  void injectFragment(SingleBookingFragment fragment);
}
