/*
 * Shows paged ProfileListItem rows either in household mode, which shows only the subtitle with no
 * logo or branch line, or as profile rows with a title, a branch subtitle and a small image.
 * PagingDataAdapter diffs pages using the item's own id and content comparisons. subtitleVisible
 * chooses the row form and logoPrefix shapes the image transition names, so both should be set
 * before rows are bound.
 */
package app.memberlist

import androidx.paging.PagingDataAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import app.members.list.ProfileItemClickListener
import app.members.list.ProfileListAdapter
import app.members.list.ProfileListAdapter.ContactViewHolder
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.fromHtmlWithBullets
import com.chainelsbv.ixretec.cmu.R

class MemberListAdapter(
    private val context: Context,
    private val listener: ProfileItemClickListener,
) : PagingDataAdapter<ProfileListItem, ContactViewHolder>(
    object : DiffUtil.ItemCallback<ProfileListItem>() {
        override fun areContentsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem): Boolean {
            return oldItem.areContentsEqual(newItem)
        }

        override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem): Boolean {
            return oldItem.areIdsEqual(newItem)
        }
    },
) {

    var subtitleVisible: Boolean = false
    var logoPrefix: String? = null

    /** Households have no logo: their rows show the address (the subtitle) in the name's place. */
    fun setHouseholdMode(household: Boolean) {
        subtitleVisible = household
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and such rows keep
        // whatever they showed before.
        val item = getItem(position) ?: return

        if (subtitleVisible) {
            holder.nameView.text = item.subtitle?.fromHtmlWithBullets()
            holder.contactImage.hide()
            holder.branchView.hide()
        } else {
            holder.contactImage.show()
            holder.branchView.show()
            // For example, with prefix "members" an account at position 3 gets the name
            // members_account_logo_3, so the name differs for each row and each type.
            val prefix = if (item.profileType == ProfileListItem.TYPE.ACCOUNT) {
                "${logoPrefix}_account_logo"
            } else {
                "${logoPrefix}_company_logo"
            }

            val name = "${prefix}_${position}"
            ViewCompat.setTransitionName(holder.contactImage, name)

            item.title?.let { name ->
                holder.nameView.text = name.fromHtmlWithBullets()
            }

            holder.textWrapper.id = position

            // A subtitle that is already set wins over the lazily built one. If both are null the
            // branch text is cleared, so a recycled row shows no stale text.
            val subtitle = item.subtitle ?: item.subtitleCreator?.invoke()
            subtitle?.let {
                holder.branchView.text = it.fromHtmlWithBullets()
            } ?: run {
                holder.branchView.text = null
            }

            Profile.loadImage(
                context,
                item,
                holder.contactImage,
                Profile.Size.SMALL,
            )
        }

        // The whole row is clickable, but the listener receives the contact image view found
        // inside it.
        holder.itemView.setOnClickListener { v ->
            val imageView = v.findViewById<View>(R.id.imageViewContact)
            listener.onImageClicked(item, imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ProfileListAdapter.inflate2(R.layout.contact_view, parent)
    }
}
