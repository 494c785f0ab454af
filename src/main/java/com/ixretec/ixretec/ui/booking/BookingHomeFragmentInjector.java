/*
 * Lets the booking home fragment's base class ask the component to inject its fields.
 */
package com.ixretec.ixretec.ui.booking;

public interface BookingHomeFragmentInjector {
  void injectBookingHomeFragment(BookingHomeFragment fragment);
}
