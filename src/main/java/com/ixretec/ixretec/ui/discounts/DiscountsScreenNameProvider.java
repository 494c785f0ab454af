package com.ixretec.ixretec.ui.discounts;

import names.ScreenNames;

import providers.ScreenNameProvider;

public final class DiscountsScreenNameProvider implements ScreenNameProvider {
  public static String getScreenName() {
    return ScreenNames.format(DiscountsResourceProvider.getName());
  }
}
