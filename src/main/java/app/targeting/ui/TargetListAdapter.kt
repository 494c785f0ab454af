/*
 * Renders targeting list items in a RecyclerView as either a category row or a target row. Binding
 * switches on the item type. Categories show an arrow. Targets show a remove icon with a profile
 * image in recipient mode, or a checkbox otherwise. Every tap goes back through the single
 * ItemListener given at construction, with a selected flag.
 */
package app.targeting.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import app.binding.CheckableListItemBinding
import app.members.list.BaseListAdapter
import app.ui.view.hide
import app.ui.view.show

class TargetListAdapter(
	context: Context,
	private val listener: ItemListener,
	private val asRecipients: Boolean = false,
	private val targetType: String = "company",
) : BaseListAdapter< TargetingViewModel.ListItem, TargetListAdapter.TargetViewHolder >( context ) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetViewHolder {
		val binding = CheckableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return TargetViewHolder(binding)
	}

	override fun onBindViewHolder(holder: TargetViewHolder, position: Int) {
		// The adapter-level flags are passed on every bind, so one holder class serves both
		// recipient mode and selection mode.
		holder.bind( getItem( position ), listener, asRecipients, targetType )
	}

	class TargetViewHolder( private val binding: CheckableListItemBinding ) : RecyclerView.ViewHolder(binding.root) {
		fun bind(
			targetListItem: TargetingViewModel.ListItem,
			listener: ItemListener,
			asRecipients: Boolean,
			targetType: String
		) {
			when ( targetListItem ) {
				is TargetingViewModel.ListItem.CategoryItem -> {
					show(binding.arrow)
					hide(binding.checkBox)
					binding.categoryName.text = HtmlUtils.fromHtml(targetListItem.name)
					binding.root.setOnClickListener {
						// Category rows carry no selection state, so a click on one always reports
						// false.
						listener.onItemClicked(targetListItem, false)
					}
				}

				is TargetingViewModel.ListItem.TargetItem -> {
					if ( asRecipients ) {
						// Recipients show a remove icon and an avatar instead of a checkbox
						show(binding.arrow)
						binding.arrow.setImageDrawable( ContextCompat.getDrawable(binding.root.context, R.drawable.sc_x ) )
						hide(binding.checkBox)
						binding.categoryName.text = HtmlUtils.fromHtml(targetListItem.name)
						show(binding.image)

						// The image type follows targetType: "account" maps to ACCOUNT and
						// "household" to HOUSEHOLD. Any other string, including the default
						// "company", falls back to COMPANY.
						Profile.loadImage(
							binding.root.context,
							ProfileListItem(
								id = targetListItem.id,
								title = targetListItem.name,
								null,
								image = targetListItem.image,
								profileType = when ( targetType ) {
									"account" -> ProfileListItem.TYPE.ACCOUNT
									"household" -> ProfileListItem.TYPE.HOUSEHOLD
									else -> ProfileListItem.TYPE.COMPANY
								}
							),
							binding.image,
							Profile.Size.SMALL,
						)

						binding.root.setOnClickListener {
							listener.onItemClicked(targetListItem, false)
						}
					} else {
						hide(binding.arrow)
						show(binding.checkBox)
						// The listener is cleared first because this holder may be recycled.
						// Setting isChecked while the previous item's listener is still attached
						// would report a change for the wrong item.
						binding.checkBox.setOnCheckedChangeListener(null)
						binding.checkBox.isChecked = targetListItem.isSelected
						binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
							listener.onItemClicked(targetListItem, isChecked)
						}
						binding.categoryName.text = HtmlUtils.fromHtml(targetListItem.name)
						// A tap on the row toggles the checkbox, which fires the listener above
						// with the new state.
						binding.root.setOnClickListener { binding.checkBox.toggle() }
					}
				}
			}
		}
	}

	interface ItemListener {
		fun onItemClicked(item: TargetingViewModel.ListItem, selected: Boolean)
	}
}
