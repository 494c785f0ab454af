package com.ixretec.ixretec.ui.profile;

// Injects the members of the profile screens.
public interface ProfileFragmentInjector {
    void injectAccountFragment(AccountFragment fragment);

    void injectCompanyProfileFragment(CompanyProfileFragment fragment);
}
