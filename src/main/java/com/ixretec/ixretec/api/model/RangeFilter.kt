/*
 * Serializable filter option; isSelected stays outside data-class equality.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class RangeFilter(
    val key: String,
    val name: String,
) : Serializable {
    var isSelected: Boolean = false
}
