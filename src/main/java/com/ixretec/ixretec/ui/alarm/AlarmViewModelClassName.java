/*
 * Returns the fully qualified AlarmViewModel class name as a constant string.
 */
package com.ixretec.ixretec.ui.alarm;

public final class AlarmViewModelClassName {
  public static String getClassName() {
    return "com.ixretec.ixretec.ui.alarm.AlarmViewModel";
  }
}
