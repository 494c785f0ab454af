package com.ixretec.ixretec.ui.turnover;

/**
 * Hilt entry point that injects the fields of a TurnoverActivity.
 */
public interface TurnoverActivityInjector {
  void injectTurnoverActivity(TurnoverActivity activity);
}
