package com.ixretec.ixretec.ui.intent;

public final class IntentViewModelKey implements nf.a_2 {
  /**
   * Returns the key value.
   */
  public static String value() {
    return mf.b_2.d(IntentViewModelName.getClassName());
  }
}
