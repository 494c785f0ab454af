/*
 * Contract a component implements to inject a MessageWriteActivity instance.
 */
package com.ixretec.ixretec.ui.message_write;

public interface MessageWriteActivityInjector {
  void injectMessageWriteActivity(MessageWriteActivity paramMessageWriteActivity);
}
