package com.ixretec.ixretec.ui.forms;

public interface RequestFormsHomeFragmentComponent
{

    void injectRequestFormsHomeFragment(RequestFormsHomeFragment fragment);
}
