package com.ixretec.ixretec.ui.dialogs;

/**
 * Injects a {@link CompanyListDialogFragment}; the fragment component implements it.
 */
public interface CompanyListDialogComponent {
    void injectCompanyListDialogFragment(CompanyListDialogFragment fragment);
}
