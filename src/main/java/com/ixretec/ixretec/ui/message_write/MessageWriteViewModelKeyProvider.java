package com.ixretec.ixretec.ui.message_write;

public final class MessageWriteViewModelKeyProvider implements nf.a_2 {
  public static String getViewModelKey() {
    return mf.b_2.d(MessageWriteViewModelClassName.getViewModelClassName());
  }
}
