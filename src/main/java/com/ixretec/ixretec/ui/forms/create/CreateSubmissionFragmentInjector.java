/*
 * Declares the hook that injects dependencies into a CreateSubmissionFragment.
 */
package com.ixretec.ixretec.ui.forms.create;

public interface CreateSubmissionFragmentInjector {
	void injectCreateSubmissionFragment(CreateSubmissionFragment createSubmissionFragment);
}
