/*
 * The component is cast to this interface in CreateBookingFragmentBase.inject to inject the
 * fragment.
 */
package com.ixretec.ixretec.ui.booking.form;

public interface CreateBookingFragmentInjector {
  void injectCreateBookingFragment(CreateBookingFragment fragment);
}
