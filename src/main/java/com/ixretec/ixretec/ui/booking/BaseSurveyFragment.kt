/*
 * Supplies a ViewPager2 with two pages made on demand: position 1 gets SecondTabFragment, and any
 * other position gets BookingOverviewFragment.
 */
package com.ixretec.ixretec.ui.booking

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseSurveyFragment(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        return if (position == 1) SecondTabFragment() else BookingOverviewFragment()
    }
}
