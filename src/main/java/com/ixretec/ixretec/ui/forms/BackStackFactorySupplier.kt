package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.s0_2
import gg.f_2
import n1.a_2
import of.g_2
import w1.k_2

class BackStackFactorySupplier(
    private val fragment: Fragment,
    private val backStackEntry: g_2<k_2>,
    private val backStackEntryProperty: f_2<*>
) : () -> s0_2.b_2 {
    override fun invoke(): s0_2.b_2 {
        return a_2.a(fragment.requireActivity(), backStackEntry.value)
    }
}
