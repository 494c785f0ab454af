package com.ixretec.ixretec.ui.alarm;

/**
 * Hilt entry point that injects the fields of an AlarmActivity.
 */
public interface AlarmActivityInjector {
  void injectAlarmActivity(AlarmActivity activity);
}
