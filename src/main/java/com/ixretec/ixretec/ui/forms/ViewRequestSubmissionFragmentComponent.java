package com.ixretec.ixretec.ui.forms;

public interface ViewRequestSubmissionFragmentComponent
{

    void injectViewRequestSubmissionFragment(ViewRequestSubmissionFragment fragment);
}
