package app.group.quicklist

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.group.GroupViewModel
import kotlinx.coroutines.flow.Flow
import paging.ItemPage

class GroupProfilesFragment : BaseGroupProfilesFragment() {
    override fun getProfilesSelector() : (GroupViewModel) -> Flow<ItemPage<ProfileListItem>> = { it.accountsFlow }
}
