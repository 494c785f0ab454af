package app.group.quicklist

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.group.GroupViewModel
import kotlinx.coroutines.flow.Flow
import paging.ItemPage

class GroupFeedFragment : BaseGroupFeedFragment() {
    override fun getFeedSelector() : (GroupViewModel) -> Flow<ItemPage<ProfileListItem>> = { it.companiesFlow }
}
