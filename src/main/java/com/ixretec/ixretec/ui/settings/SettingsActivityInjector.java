/*
 * Component method that fills in a SettingsActivity's injected fields.
 */
package com.ixretec.ixretec.ui.settings;

public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
