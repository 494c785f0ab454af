/*
 * Shows the activity's quick lists as tabbed pages under a summary line. Every non-null emission
 * refreshes the summary, and the first one also creates the pager adapter and links tabs to pages.
 */
package app.targeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.TargetingRecipientsBinding
import app.group.quicklist.QuickListFragment

class TargetTabsFragment : BaseFragment() {

	private var binding: TargetingRecipientsBinding? = null
	/**
	 * Activity-scoped, so other fragments in the same activity share these quick lists.
	 */
	private val viewModel by activityViewModels< TargetingViewModel >()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = TargetingRecipientsBinding.inflate(layoutInflater, container, false)
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding!!.summaryLine.setOnlyShowGroup(true)

		viewModel.quickLists.observe(viewLifecycleOwner) {
			if(it != null) binding!!.summaryLine.setGroup( it )

			// The null-adapter check builds the adapter and mediator once per view, so later
			// emissions keep the first list's pages.
			if(it != null && binding!!.pager.adapter == null) {
				val quickList = it

				binding!!.pager.adapter = TargetTabAdapter(this, quickList)

				// Titles use the current quick lists and fall back to the list that built the
				// adapter.
				TabLayoutMediator(binding!!.tabLayout, binding!!.pager) { tab, position ->
					tab.setText(QuickListFragment.getTabTitle( viewModel.quickLists.value ?: quickList, position ))
				}.attach()
			}
		}
	}
}
