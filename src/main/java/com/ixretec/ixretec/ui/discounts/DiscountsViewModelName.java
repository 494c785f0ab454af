/*
 * Returns the fully qualified DiscountsViewModel class name as a fixed string.
 */
package com.ixretec.ixretec.ui.discounts;

public final class DiscountsViewModelName
{
    public static String getName()
    {
        return "com.ixretec.ixretec.ui.discounts.DiscountsViewModel";
    }
}
