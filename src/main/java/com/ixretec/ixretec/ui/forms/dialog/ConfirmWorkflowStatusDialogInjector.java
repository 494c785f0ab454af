/*
 * Contract the generated component meets so HiltBaseDialogFragment.inject can inject a
 * ConfirmWorkflowStatusDialog once, on attach.
 */
package com.ixretec.ixretec.ui.forms.dialog;

public interface ConfirmWorkflowStatusDialogInjector {
	void injectConfirmWorkflowStatusDialog(ConfirmWorkflowStatusDialog confirmWorkflowStatusDialog);
}
