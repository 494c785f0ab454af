/*
 * Supplies the RequestFormsViewModel class-name string as a provider value, passing it through
 * Dagger's not-null check so that a null name fails at once.
 */
package com.ixretec.ixretec.ui.forms;

public final class RequestFormsViewModelKey
        implements javax.inject.Provider
{
    public static String viewModelKey()
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(com.ixretec.ixretec.ui.forms.RequestFormsViewModelName.getName());
    }

    @Override
    public String get()
    {
        return viewModelKey();
    }
}
