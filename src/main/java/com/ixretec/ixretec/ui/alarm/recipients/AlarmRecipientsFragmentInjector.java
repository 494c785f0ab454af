/*
 * Declares the method that AlarmRecipientsFragmentBase.inject calls on the generated component.
 */
package com.ixretec.ixretec.ui.alarm.recipients;

public interface AlarmRecipientsFragmentInjector {
  void injectAlarmRecipientsFragment(AlarmRecipientsFragment fragment);
}
