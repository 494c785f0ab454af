/*
 * Supplies a fixed, fully qualified class-name string for the alarm recipients view model.
 */
package com.ixretec.ixretec.ui.alarm.recipients;

public final class AlarmRecipientsViewModelName {
  public static String getAlarmRecipientsViewModelName() {
    return "com.ixretec.ixretec.ui.alarm.recipients.AlarmRecipientsViewModel2";
  }
}
