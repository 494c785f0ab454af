/*
 * Declares the hook that injects dependencies into a RequestFormsServiceDescriptionBottomSheet.
 */
package com.ixretec.ixretec.ui.forms.dialog;

public interface ServiceDescriptionBottomSheetInjector {
	void injectServiceDescriptionBottomSheet(RequestFormsServiceDescriptionBottomSheet serviceDescriptionBottomSheet);
}
