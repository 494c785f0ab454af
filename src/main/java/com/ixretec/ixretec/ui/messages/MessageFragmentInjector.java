package com.ixretec.ixretec.ui.messages;

// Injects the members of a MessageFragment.
public interface MessageFragmentInjector {
    void injectMessageFragment(MessageFragment fragment);
}
