/*
 * Supplies the discounts screen name from DiscountsViewModelName.getName and rejects null. get
 * delegates to getScreenName.
 */
package com.ixretec.ixretec.ui.discounts;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DiscountsScreenNameProvider implements Factory {
  public static String getScreenName() {
    return Preconditions.checkNotNullFromProvides(DiscountsViewModelName.getName());
  }

  @Override
  public String get() {
    return getScreenName();
  }
}
