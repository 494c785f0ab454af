/*
 * Declares how the component injects a CompanyActivity's members; CompanyActivityBase.inject calls
 * it.
 */
package com.ixretec.ixretec.ui.profile;

public interface CompanyActivityInjector {
    void injectCompanyActivity(CompanyActivity activity);
}
