package com.ixretec.ixretec.ui.login;

// Injects the members of a LoginFragment.
public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment fragment);
}
