/*
 * Shows household pages in a paged list by handing the base flow fragment a function that picks
 * householdPages from the shared MemberListViewModel.
 */
package app.memberlist

import androidx.paging.PagingData
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel
import kotlinx.coroutines.flow.Flow

class HouseholdListFragment : BaseFlowListFragment<MemberListViewModel,ProfileListItem>() {

    override fun getMemberFlow(): (MemberListViewModel) -> Flow<PagingData<ProfileListItem>> {
         return { it.householdPages }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
