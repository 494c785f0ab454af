package app.members.list

import com.ixretec.ixretec.adapter.ProfileListItem

/**
 * Clicks on a profile in a checkable list, and the checking and unchecking of its row
 * ([ProfileListAdapter] with `isSelectable`).
 */
interface MemberListItemListener : ProfileItemClickListener {
    fun onItemChecked(item: ProfileListItem)

    fun onItemUnchecked(item: ProfileListItem)
}
