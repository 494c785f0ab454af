/*
 * Holds a community's discount search text and sort order; equality compares all three fields.
 */
package com.ixretec.ixretec.repositories

import com.ixretec.ixretec.api.model.Discount

data class DiscountQuery(val communityId: String, val query: String?, val orderBy: Discount.Sort){
    enum class DiscountsType(val key: String){
        ALL("all_discounts"),
        FAVORITE("favorite_discounts")
    }
}
