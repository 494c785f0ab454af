/*
 * Creates one pager page per entry of memberTypes, in list order.
 */
package app.memberlist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Provides the appropriate [Fragment] for a view pager.
 */
class MemberPagerAdapter(parentFragment: Fragment, private val memberTypes: List<String>) : FragmentStateAdapter(parentFragment) {

    /**
     * account gives MemberListFragment2, household gives HouseholdListFragment and any other
     * string MemberSearchFragment; for ["account", "x"], position 1 is a MemberSearchFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when(memberTypes[position]) {
            "account" -> MemberListFragment2()
            "household" -> HouseholdListFragment()
            else -> MemberSearchFragment()
        }
    }

    override fun getItemCount(): Int {
        return memberTypes.size
    }
}
