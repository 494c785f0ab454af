package com.ixretec.ixretec.ui.message_write;

public interface MessageWriteActivityInjector {
  void injectActivity(MessageWriteActivity paramMessageWriteActivity);
}
