/*
 * Member list screen that gives BaseMemberFragment its paged rows by reading membersPages from the
 * given view model.
 */
package app.memberlist

import androidx.paging.PagingData
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel
import kotlinx.coroutines.flow.Flow

class MemberListFragment2 : BaseMemberFragment() {
    override val selectMemberFlow: (MemberListViewModel) -> Flow<PagingData<ProfileListItem>>
            get() = { it.membersPages }
}
