package com.ixretec.ixretec.ui.messages;

public final class ViewMessageViewModelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.messages.ViewMessageViewModel";
  }
}
