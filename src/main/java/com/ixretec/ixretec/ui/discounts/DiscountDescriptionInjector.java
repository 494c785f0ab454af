package com.ixretec.ixretec.ui.discounts;

/**
 * Injects dependencies into {@link DiscountDescriptionFragment}.
 */
public interface DiscountDescriptionInjector {
    void injectDiscountDescriptionFragment(DiscountDescriptionFragment discountDescriptionFragment);
}
