package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import w1.k_2

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<k_2>,
    private val backStackEntryProperty: gg.f_2?
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return n1.a_2.a(fragment.requireActivity(), backStackEntry.value)
    }
}
