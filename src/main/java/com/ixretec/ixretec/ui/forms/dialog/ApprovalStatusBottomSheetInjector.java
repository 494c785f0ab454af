/*
 * Declares the hook that injects dependencies into a RequestSubmissionApprovalStatusBottomSheet.
 */
package com.ixretec.ixretec.ui.forms.dialog;

public interface ApprovalStatusBottomSheetInjector {
	void injectApprovalStatusBottomSheet(RequestSubmissionApprovalStatusBottomSheet requestSubmissionApprovalStatusBottomSheet);
}
