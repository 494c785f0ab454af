/*
 * Contract a component implements to inject a MessageWriteFragment2 instance.
 */
package com.ixretec.ixretec.ui.message_write;

public interface MessageWriteFragmentInjector {
  void injectMessageAttachmentsFragment(MessageWriteFragment2 paramMessageWriteFragment2);
}
