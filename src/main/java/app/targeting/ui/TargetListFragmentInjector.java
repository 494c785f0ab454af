package app.targeting.ui;

// Injects the members of a TargetListFragment.
public interface TargetListFragmentInjector {
    void injectTargetingRecipientsFragment(TargetListFragment fragment);
}
