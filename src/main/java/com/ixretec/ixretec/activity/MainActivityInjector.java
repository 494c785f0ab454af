package com.ixretec.ixretec.activity;

// Injects the members of a MainActivity.
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
