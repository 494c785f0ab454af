package app.memberlist

import paging.ItemPage
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel
import kotlinx.coroutines.flow.Flow

class HouseholdListFragment : BaseFlowListFragment<MemberListViewModel,ProfileListItem>() {

    override fun getMemberFlow(): (MemberListViewModel) -> Flow<ItemPage<ProfileListItem>> {
         return { it.getHouseholdPages() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
