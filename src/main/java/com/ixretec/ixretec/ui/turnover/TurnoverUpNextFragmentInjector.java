/*
 * Declares the single hook that fills a TurnoverUpNextFragment's injected members.
 */
package com.ixretec.ixretec.ui.turnover;

public interface TurnoverUpNextFragmentInjector {
  void injectTurnoverUpNextFragment(TurnoverUpNextFragment turnoverUpNextFragment);
}
