package com.ixretec.ixretec.ui.forms;

public interface AllMySubmissionsFragmentComponent
{

    void injectAllMySubmissionsFragment(AllMySubmissionsFragment fragment);
}
