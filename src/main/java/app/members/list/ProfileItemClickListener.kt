package app.members.list

import android.view.View
import com.ixretec.ixretec.adapter.ProfileListItem

/**
 * Clicks on a profile (company or account) in a list. A click on the row or on its image is a
 * click on the profile, which is a click on the item unless the listener tells them apart.
 */
interface ProfileItemClickListener {
    fun onItemClick(item: ProfileListItem, sharedElement: View) {}

    fun onProfileClick(item: ProfileListItem, sharedElement: View) = onItemClick(item, sharedElement)

    fun onImageClicked(item: ProfileListItem, sharedElement: View) = onProfileClick(item, sharedElement)
}
