/*
 * Shows a paged list of contacts, each row with a name, a subtitle, a logo and a check box that
 * marks the contact as assigned. Each bind derives the box's state by matching the row's id
 * against the list given to setAssignees. Tapping the row toggles the box, and the box's change
 * listener reports the item to the MemberListItemListener as checked or unchecked. DiffUtil treats
 * rows with equal ids as the same row and redraws one only when its contents differ.
 */
package app.issue.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagingDataAdapter
import app.members.list.MemberListItemListener
import app.members.list.ProfileListAdapter
import app.members.list.ProfileListAdapter.ContactViewHolder
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R

class CheckableContactAdapter(
    private val context: Context,
    private val memberListItemListener: MemberListItemListener) : PagingDataAdapter<ProfileListItem, ContactViewHolder>(object : DiffUtil.ItemCallback<ProfileListItem>() {
    override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem): Boolean {
        return oldItem.areIdsEqual(newItem)
    }

    override fun areContentsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem): Boolean {
        return oldItem.areContentsEqual(newItem)
    }
}) {

    // Used as the start of each logo transition name.
    private var logoKeyPrefix: String? = null
    // Compared by id in onBindViewHolder to decide which rows start checked; null leaves every row
    // unchecked.
    private var assignees: List<ProfileListItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ProfileListAdapter.inflate2(R.layout.checkable_contact_view, parent)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Obtain the current item
        val item = getItem(position) ?: return

        // Get a good transition name
        val transitionName = if (item.profileType == ProfileListItem.TYPE.COMPANY) {
            "${logoKeyPrefix}_company_logo"
        } else {
            "${logoKeyPrefix}_account_logo"
        }

        // Set transition name
        ViewCompat.setTransitionName(holder.contactImage, "${transitionName}_$position")

        // Set name
        if (item.title != null) {
            holder.nameView.text = HtmlUtils.fromHtml(item.title)
        }

        // Always set the holder position as id on the textwrapper view
        holder.textWrapper.id = position

        // Update branch
        var subtitle = item.subtitle
        if (subtitle == null) {
            subtitle = item.subtitleCreator?.invoke()
        }

        if (subtitle != null) {
            holder.branchView.text = HtmlUtils.fromHtml(subtitle)
        } else {
            holder.branchView.text = null
        }

        // Update logo
        Profile.load(context, item, holder.contactImage, Profile.Size.SMALL)

        // Update check box
        val isAssigned = assignees?.find { assignee -> assignee.id == item.id } != null
        holder.checkBox!!.isChecked = isAssigned

        holder.itemView.setOnClickListener {
            this.onRowClicked(holder, it)
        }

        holder.checkBox?.setOnCheckedChangeListener { compoundButton, checked ->
            onAssignedChanged(holder, compoundButton, checked)
        }
    }

    private fun onRowClicked(holder: ContactViewHolder, view: View?) {
        holder.checkBox!!.toggle()
    }

    private fun onAssignedChanged(holder: ContactViewHolder, compoundButton: CompoundButton?, checked: Boolean) {
        // Looks up the item by the holder's position at event time, not the bound position; a null
        // item reports nothing.
        getItem(holder.adapterPosition)?.let { item ->
            if (checked) {
                memberListItemListener.onItemChecked(item)
            } else {
                memberListItemListener.onItemUnchecked(item)
            }
        }
    }

    // Only stores the list; rows show it from their next bind.
    fun setAssignees(assignees: List<ProfileListItem>?) {
        this.assignees = assignees
    }
}
