/*
 * Returns the view model's companiesFlow as the paged profile-item source that
 * BaseGroupFeedFragment obtains through getFeedSelector.
 */
package app.group.quicklist

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.group.GroupViewModel
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

class GroupFeedFragment : BaseGroupFeedFragment() {
    override fun getFeedSelector() : (GroupViewModel) -> Flow<PagingData<ProfileListItem>> = { it.companiesFlow }
}
