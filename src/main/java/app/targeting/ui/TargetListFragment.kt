/*
 * Shows one tab's list of targeting recipients and lets the user remove them after confirming.
 * onCreate reads the arguments written by the Factory, builds the adapter in recipient mode and
 * gives the fragment-scoped recipients model its quick list and type. The view then observes that
 * model's targets and asks it for more as scrolling nears the end.
 */
package app.targeting.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.ui.targeting.TargetingRecipientsViewModel
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import app.binding.MemberRecyclerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.view.EndlessScrollListener
import app.ui.view.viewBinding

class TargetListFragment : BaseResourceFragment( R.layout.member_recycler_layout ) {

	private val binding by viewBinding( MemberRecyclerBinding::bind )
	/**
	 * Scoped to the activity, so every tab fragment shares one instance; the recipients model
	 * below is separate for each fragment.
	 */
	private val targetingViewModel by activityViewModels< TargetingViewModel >()
	private val recipientsViewModel by viewModels< TargetingRecipientsViewModel >()
	private lateinit var adapter: TargetListAdapter

	override fun onCreate( savedInstanceState: Bundle? ) {
		super.onCreate( savedInstanceState )

		// requireArguments throws if the fragment has no arguments, and both keys must match the
		// ones set in create.
		val quickList = requireArguments().getSerializable( "quicklist" ) as QuickList
		val targetType = requireArguments().getString( "type", "company" )

		val listener = object : TargetListAdapter.ItemListener {
			override fun onItemClicked( item: TargetingViewModel.ListItem, selected: Boolean ) {
				// Only target items are acted on. On OK, a copy marked selected goes to the shared
				// model's toggleExclude and the original item goes to this fragment's
				// selectTarget.
				when ( item ) {
					is TargetingViewModel.ListItem.TargetItem -> {
						// Ask for confirmation before removing the recipient
						MaterialAlertDialogBuilder(requireContext())
							.setMessage(ThemeUtils.getFormattedText(context!!, R.string.confirm_remove, HtmlUtils.fromHtml(item.name)))
							.setPositiveButton(R.string.ok) { _, _ -> targetingViewModel.toggleExclude(item.copy(isSelected = true))
								recipientsViewModel.selectTarget(item)
							}
							.setNegativeButton(R.string.cancel) { _, _ -> }
							.show();
					}
					else -> {}
				}
			}
		}

		// Built in onCreate so it survives view recreation; onViewCreated only attaches it.
		adapter = TargetListAdapter( requireContext(), listener, true, targetType )

		recipientsViewModel.setContext( quickList, targetType )
	}

	override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
		super.onViewCreated( view, savedInstanceState )

		val layoutManager = LinearLayoutManager( requireContext() )
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapter

		binding.recyclerView.addOnScrollListener(object : EndlessScrollListener( layoutManager ) {
			override fun onLoadMore() {
				recipientsViewModel.refresh()
			}
		})

		// Observed with the view lifecycle so updates stop once the view is destroyed. A null
		// value leaves the current list on screen.
		recipientsViewModel.targets.observe(viewLifecycleOwner) {
			if ( it != null ) {
				adapter.submitList(it)
			}
		}
	}

	companion object Factory {
		fun create(
			type: String,
			quickList: QuickList,
		) : TargetListFragment {
			val fragment = TargetListFragment()
			fragment.arguments = bundleOf(
				"type" to type,
				"quicklist" to quickList,
			)
			return fragment
		}
	}
}
