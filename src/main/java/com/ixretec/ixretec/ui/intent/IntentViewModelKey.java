/*
 * Provides the class name of IntentViewModelName as a string key, both as a Provider and as a
 * static method. A null name throws instead of being returned.
 */
package com.ixretec.ixretec.ui.intent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntentViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return value();
  }

  /**
   * Returns the key value.
   */
  public static String value() {
    return Preconditions.checkNotNullFromProvides(IntentViewModelName.getClassName());
  }
}
