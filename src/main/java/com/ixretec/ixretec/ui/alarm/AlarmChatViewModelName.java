/*
 * Supplies a fixed, fully qualified class-name string for the alarm chat view model.
 */
package com.ixretec.ixretec.ui.alarm;

public final class AlarmChatViewModelName {
  public static String getAlarmChatViewModelName() {
    return "com.ixretec.ixretec.ui.alarm.AlarmChatViewModel";
  }
}
