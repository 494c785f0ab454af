/*
 * Declares one method through which a RequestFormsHomeFragment receives its dependencies.
 */
package com.ixretec.ixretec.ui.forms;

public interface RequestFormsHomeFragmentComponent
{

    void inject(RequestFormsHomeFragment fragment);
}
