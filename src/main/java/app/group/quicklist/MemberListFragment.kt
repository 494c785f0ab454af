/*
 * Feeds the shared resource list with the group view model's household flow, so this screen pages
 * through household profile items.
 */
package app.group.quicklist

import androidx.paging.PagingData
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.group.GroupViewModel
import kotlinx.coroutines.flow.Flow

class MemberListFragment : BaseResourceFragment() {

    override fun getItemsFlow(): (GroupViewModel) -> Flow<PagingData<ProfileListItem>> = { viewModel: GroupViewModel ->
        viewModel.householdFlow
    }
}
