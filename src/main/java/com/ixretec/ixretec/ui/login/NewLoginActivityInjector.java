package com.ixretec.ixretec.ui.login;

// Injects the members of a NewLoginActivity.
public interface NewLoginActivityInjector {
    void injectNewLoginActivity(NewLoginActivity activity);
}
