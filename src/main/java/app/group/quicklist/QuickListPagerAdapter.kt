/*
 * Picks the quick list's pager pages from its entity counts: a feed page when a company count is
 * present, a member list when a household count is present, and a profiles page last in every
 * case.
 */
package app.group.quicklist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixretec.ixretec.api.model.QuickList

class QuickListPagerAdapter(fragment: Fragment, quickList: QuickList) : FragmentStateAdapter(fragment) {

    /**
     * Stores factories, so each createFragment call builds a new fragment.
     */
    private val fragments = mutableListOf<() -> Fragment>()

    init {
        if (quickList.entityCounts.company != null) {
            fragments.add { GroupFeedFragment() }
        }
        if (quickList.entityCounts.household != null) {
            fragments.add { MemberListFragment() }
        }
        fragments.add { GroupProfilesFragment() }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position].invoke()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
