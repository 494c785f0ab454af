package com.ixretec.ixretec.ui.alarm.recipients;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AlarmRecipientsViewModelKeyProvider implements Factory {
  // The view model's class name serves as its key.
  public static String provide() {
    return Preconditions.checkNotNull(AlarmRecipientsViewModelName.getAlarmRecipientsViewModelName());
  }

  @Override
  public String get() {
    return provide();
  }
}
