/*
 * Declares one method through which an AllMySubmissionsFragment receives its dependencies.
 */
package com.ixretec.ixretec.ui.forms;

public interface AllMySubmissionsFragmentComponent
{

    void inject(AllMySubmissionsFragment fragment);
}
