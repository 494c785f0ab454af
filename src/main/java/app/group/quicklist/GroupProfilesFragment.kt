/*
 * Returns accountsFlow from the group view model as the paged profile-item source that
 * BaseGroupProfilesFragment obtains through getProfilesSelector.
 */
package app.group.quicklist

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.group.GroupViewModel
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

class GroupProfilesFragment : BaseGroupProfilesFragment() {
    override fun getProfilesSelector() : (GroupViewModel) -> Flow<PagingData<ProfileListItem>> = { it.accountsFlow }
}
