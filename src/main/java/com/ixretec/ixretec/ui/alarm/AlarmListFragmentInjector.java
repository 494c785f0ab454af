package com.ixretec.ixretec.ui.alarm;

/**
 * Hilt entry point that injects the fields of an AlarmListFragment.
 */
public interface AlarmListFragmentInjector {
  void injectAlarmListFragment(AlarmListFragment fragment);
}
