/*
 * Lets the fragment base class ask the component to inject an AllMyBookingsFragment's fields.
 */
package com.ixretec.ixretec.ui.booking;

public interface AllMyBookingsFragmentInjector {
  void injectAllMyBookingsFragment(AllMyBookingsFragment fragment);
}
