package com.ixretec.ixretec.ui.discounts;

/**
 * Injects dependencies into {@link DiscountFragment}.
 */
public interface DiscountFragmentInjector {
    void injectDiscountFragment(DiscountFragment discountFragment);
}
