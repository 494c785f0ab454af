/*
 * Declares the single hook that fills a TurnoverHistoryFragment's injected members.
 */
package com.ixretec.ixretec.ui.turnover;

public interface TurnoverHistoryFragmentInjector {
  void injectTurnoverHistoryFragment(TurnoverHistoryFragment turnoverHistoryFragment);
}
