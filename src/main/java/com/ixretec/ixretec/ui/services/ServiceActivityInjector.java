package com.ixretec.ixretec.ui.services;

/**
 * Hilt entry point that injects the fields of a ServiceActivity.
 */
public interface ServiceActivityInjector {
    void injectServiceActivity(ServiceActivity activity);
}
