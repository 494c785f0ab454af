package com.ixretec.ixretec.ui.turnover;

public final class TurnoverListViewmodelKeyProvider {
  // The view model's class name serves as its key.
  public static String provide() {
    return "com.ixretec.ixretec.ui.turnover.TurnoverListViewmodel";
  }
}
