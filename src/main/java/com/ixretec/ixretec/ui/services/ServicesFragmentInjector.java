package com.ixretec.ixretec.ui.services;

/**
 * Injects the members of {@link ServicesFragment}.
 */
public interface ServicesFragmentInjector {
    void injectServiceListFragment(ServicesFragment fragment);
}
