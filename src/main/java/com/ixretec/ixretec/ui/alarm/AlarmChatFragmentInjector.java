package com.ixretec.ixretec.ui.alarm;

/**
 * Hilt entry point that injects the fields of an AlarmChatFragment.
 */
public interface AlarmChatFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the injected flag in
   * HiltAlarmChatFragment.inject.
   */
  void injectAlarmChatFragment(AlarmChatFragment fragment);
}
