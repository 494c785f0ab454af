package app.memberlist

import a2.b1_2
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel
import kotlinx.coroutines.flow.d_2

class MemberListFragment2 : BaseMemberFragment() {
    override val selectMemberFlow: (MemberListViewModel) -> d_2<b1_2<ProfileListItem>>
            get() = { it.membersPages }
}
