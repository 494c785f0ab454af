/*
 * Declares the single call that injects dependencies into an AlarmHomeFragment.
 */
package com.ixretec.ixretec.ui.alarm;

public interface AlarmHomeFragmentInjector {
  void injectAlarmHomeFragment(AlarmHomeFragment fragment);
}
