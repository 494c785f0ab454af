package com.ixretec.ixretec.ui.discounts;

/**
 * Injects dependencies into {@link DiscountsFragment}.
 */
public interface DiscountsFragmentInjector {
    void injectDiscountsFragment(DiscountsFragment discountsFragment);
}
