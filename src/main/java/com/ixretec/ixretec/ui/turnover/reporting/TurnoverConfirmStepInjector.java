package com.ixretec.ixretec.ui.turnover.reporting;

/**
 * Hilt entry point that injects the fields of a TurnoverConfirmStep.
 */
public interface TurnoverConfirmStepInjector {
  void injectTurnoverConfirmStep(TurnoverConfirmStep step);
}
