/*
 * Supplies a ViewPager2 with two list pages: position 1 is the favorites list, and every other
 * position shows all discounts.
 */
package com.ixretec.ixretec.ui.discounts

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DiscountsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {

        return when(position) {
            1 -> DiscountListFragment.newInstance("favorites")
            else -> DiscountListFragment.newInstance("all")
        }
    }

}
