package com.ixretec.ixretec.ui.messages;

// Injects the members of a MessageActivity.
public interface MessageActivityInjector {
    void injectMessageActivity(MessageActivity activity);
}
