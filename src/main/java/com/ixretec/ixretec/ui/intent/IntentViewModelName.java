package com.ixretec.ixretec.ui.intent;

public final class IntentViewModelName {
  /**
   * Returns the fully qualified class name for {@link IntentViewModel}.
   */
  public static String getClassName() {
    return "com.ixretec.ixretec.ui.intent.IntentViewModel";
  }
}
