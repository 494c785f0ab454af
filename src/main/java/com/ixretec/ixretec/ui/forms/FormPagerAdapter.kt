package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pager adapter for the forms tabs; the third tab is only shown when the user can manage. */
class FormPagerAdapter(
    fragment: Fragment,
    private val canManage: Boolean
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = if (canManage) 3 else 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FormOverviewFragment()
        1 -> SecondTabFragment()
        else -> ThirdTabFragment()
    }
}
