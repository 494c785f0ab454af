/*
 * Builds the tab pages for a quick list, one per entity type in a fixed order, each created on
 * demand.
 */
package app.targeting.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixretec.ixretec.api.model.QuickList

class TargetTabAdapter(
	fragment: Fragment,
	private val quickList: QuickList,
) : FragmentStateAdapter(fragment) {

	// One tab per entity type present in the quick list; the account tab is always added
	private val fragmentProviders = mutableListOf<() -> Fragment>()

	/**
	 * The order of these checks sets positions. For example, with no company count but a household
	 * count, household is position 0 and account is position 1.
	 */
	init {
		if ( quickList.entityCounts.company != null ) {
			fragmentProviders += {
				TargetListFragment.create("company", quickList)
			}
		}

		if ( quickList.entityCounts.household != null ) {
			fragmentProviders += {
				TargetListFragment.create("household", quickList)
			}
		}

		fragmentProviders += {
			TargetListFragment.create("account", quickList)
		}
	}

	override fun getItemCount(): Int {
		return fragmentProviders.size
	}

	override fun createFragment(position: Int): Fragment {
		// Each call builds a new fragment from its provider.
		return fragmentProviders[position]()
	}
}
