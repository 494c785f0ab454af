package com.ixretec.ixretec.ui.forms;

public final class RequestFormsViewModelKey
        implements nf.a_2
{
    public static String viewModelKey()
    {
        return mf.b_2.d(com.ixretec.ixretec.ui.forms.RequestFormsViewModelName.getName());
    }
}
