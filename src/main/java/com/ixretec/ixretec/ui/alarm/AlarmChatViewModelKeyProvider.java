package com.ixretec.ixretec.ui.alarm;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AlarmChatViewModelKeyProvider implements Factory {
  // The view model's class name serves as its key.
  public static String provide() {
    return Preconditions.checkNotNull(AlarmChatViewModelName.getAlarmChatViewModelName());
  }

  @Override
  public String get() {
    return provide();
  }
}
