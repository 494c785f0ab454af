package com.ixretec.ixretec.ui.turnover;

/**
 * Hilt entry point that injects the fields of a TurnoverHomeFragment.
 */
public interface TurnoverHomeFragmentInjector {
  void injectTurnoverHomeFragment(TurnoverHomeFragment fragment);
}
