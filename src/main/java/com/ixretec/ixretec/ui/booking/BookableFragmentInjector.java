/*
 * Lets the bookable fragment's base class ask the component to inject a BookableFragment's fields.
 */
package com.ixretec.ixretec.ui.booking;

public interface BookableFragmentInjector {
  void injectBookableFragment(BookableFragment fragment);
}
