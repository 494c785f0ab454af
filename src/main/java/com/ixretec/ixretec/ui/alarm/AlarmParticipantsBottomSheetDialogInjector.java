package com.ixretec.ixretec.ui.alarm;

/**
 * Hilt entry point that injects the fields of an AlarmParticipantsBottomSheetDialog.
 */
public interface AlarmParticipantsBottomSheetDialogInjector {
  void injectAlarmParticipantsBottomSheetDialog(AlarmParticipantsBottomSheetDialog dialog);
}
