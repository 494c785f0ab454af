package com.ixretec.ixretec.ui.message_write;

public interface MessageWriteFragmentInjector {
  void injectFragment(MessageWriteFragment2 paramMessageWriteFragment2);
}
