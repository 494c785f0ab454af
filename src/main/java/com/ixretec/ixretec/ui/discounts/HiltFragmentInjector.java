package com.ixretec.ixretec.ui.discounts;

/**
 * Injects dependencies into {@link DiscountsSectionFragment}.
 */
public interface HiltFragmentInjector {
    void injectFragment(DiscountsSectionFragment fragment);
}
