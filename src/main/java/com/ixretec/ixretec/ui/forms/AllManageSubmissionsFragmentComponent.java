package com.ixretec.ixretec.ui.forms;

public interface AllManageSubmissionsFragmentComponent
{

    void injectAllManageSubmissionsFragment(AllManageSubmissionsFragment fragment);
}
