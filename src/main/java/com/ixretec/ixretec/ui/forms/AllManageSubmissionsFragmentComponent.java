/*
 * Declares one method through which an AllManageSubmissionsFragment receives its dependencies.
 */
package com.ixretec.ixretec.ui.forms;

public interface AllManageSubmissionsFragmentComponent
{

    void inject(AllManageSubmissionsFragment fragment);
}
