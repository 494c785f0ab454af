package com.ixretec.ixretec.ui.discounts;

/**
 * Injects dependencies into {@link SortByBottomSheet}.
 */
public interface SortByBottomSheetInjector {
    void injectSortByBottomSheet(SortByBottomSheet sortByBottomSheet);
}
