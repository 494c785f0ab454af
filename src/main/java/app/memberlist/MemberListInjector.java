package app.memberlist;

// Injects the members of the members tab and of its lists.
public interface MemberListInjector {
    void injectMemberListFragment(MemberListFragment fragment);

    void injectMemberSearchFragment(MemberSearchFragment fragment);

    void injectMemberArchiveFragment(MemberArchiveFragment fragment);

    void injectMemberListFragment2(MemberListFragment2 fragment);

    void injectHouseholdListFragment(HouseholdListFragment fragment);
}
