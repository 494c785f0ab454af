package com.ixretec.ixretec.ui.alarm.recipients;

import factory.ValueFactory;

import provision.ProvisionChecks;

public final class AlarmRecipientsViewModelKeyProvider implements ValueFactory {
  // The view model's class name serves as its key.
  public static String provide() {
    return ProvisionChecks.checkNotNull(AlarmRecipientsViewModelName.getAlarmRecipientsViewModelName());
  }
}
