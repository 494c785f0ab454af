package com.ixretec.ixretec.ui.messages;

// Injects the members of a JournalFragment.
public interface JournalFragmentInjector {
    void injectJournalFragment(JournalFragment fragment);
}
