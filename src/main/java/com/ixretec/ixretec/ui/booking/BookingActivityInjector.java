package com.ixretec.ixretec.ui.booking;

public interface BookingActivityInjector {
  /**
   * Injects dependencies into the given activity.
   */
  void injectActivity(BookingActivity activity);
}
