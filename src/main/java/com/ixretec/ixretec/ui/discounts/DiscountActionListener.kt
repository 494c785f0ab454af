/*
 * Callback contract for discount items: a tap with its view, or a separate action.
 */
package com.ixretec.ixretec.ui.discounts

import android.view.View
import com.ixretec.ixretec.api.model.Discount

interface DiscountActionListener {
    fun onDiscountClick(discount: Discount, view: View)
    fun onDiscountAction(discount: Discount)
}
