package com.ixretec.ixretec.ui.intent;

public final class IntentViewModelKey implements javax.inject.Provider {
  /**
   * Returns the key value.
   */
  public static String value() {
    return dagger.internal.Preconditions.d(IntentViewModelName.getClassName());
  }
}
