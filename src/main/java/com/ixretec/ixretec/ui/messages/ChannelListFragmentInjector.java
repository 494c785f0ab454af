package com.ixretec.ixretec.ui.messages;

// Injects the members of a ChannelListFragment.
public interface ChannelListFragmentInjector {
    void injectChannelListFragment(ChannelListFragment fragment);
}
