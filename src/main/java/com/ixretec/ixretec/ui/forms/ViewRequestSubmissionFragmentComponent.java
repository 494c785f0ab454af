/*
 * Declares one method through which a ViewRequestSubmissionFragment receives its dependencies.
 */
package com.ixretec.ixretec.ui.forms;

public interface ViewRequestSubmissionFragmentComponent
{

    void inject(ViewRequestSubmissionFragment fragment);
}
