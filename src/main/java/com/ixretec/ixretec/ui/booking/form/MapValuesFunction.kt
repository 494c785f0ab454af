package com.ixretec.ixretec.ui.booking.form

import m.a_2

class MapValuesFunction<I, O> : a_2<Map<*, *>, Collection<Any?>> {
    override fun apply(map: Map<*, *>): Collection<Any?> {
        return pf.p.i0(map.values)
    }
}
