/*
 * Returns the fully qualified MessageWriteViewModel class name as a fixed string.
 */
package com.ixretec.ixretec.ui.message_write;

public final class MessageWriteViewModelClassName {
  public static String getViewModelClassName() {
    return "com.ixretec.ixretec.ui.message_write.MessageWriteViewModel";
  }
}
