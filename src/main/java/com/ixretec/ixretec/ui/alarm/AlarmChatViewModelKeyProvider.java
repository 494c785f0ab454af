package com.ixretec.ixretec.ui.alarm;

import factory.ValueFactory;

import provision.ProvisionChecks;

public final class AlarmChatViewModelKeyProvider implements ValueFactory {
  // The view model's class name serves as its key.
  public static String provide() {
    return ProvisionChecks.checkNotNull(AlarmChatViewModelName.getAlarmChatViewModelName());
  }
}
