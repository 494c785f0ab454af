package app.group.quicklist;

// Injects the members of a group's screen and of its lists.
public interface GroupInjector {
    void injectQuickListFragment(QuickListFragment fragment);

    void injectGroupFeedFragment(GroupFeedFragment fragment);

    void injectGroupMemberListFragment(MemberListFragment fragment);

    void injectGroupProfilesFragment(GroupProfilesFragment fragment);
}
