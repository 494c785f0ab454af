package com.ixretec.ixretec.ui.help;

// Injects the members of an AboutActivity.
public interface AboutActivityComponent {
    void inject(AboutActivity activity);
}
