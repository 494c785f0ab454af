/*
 * Returns a map's values as a list and ignores the keys.
 */
package com.ixretec.ixretec.ui.booking.form

import androidx.arch.core.util.Function

class MapValuesFunction<I, O> : Function<Map<*, *>, Collection<Any?>> {
    override fun apply(map: Map<*, *>): Collection<Any?> {
        // toList copies the values, keeping duplicates and the map's iteration order.
        return map.values.toList()
    }
}
