package app.group.quicklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.memberlist.BaseListFragment
import app.binding.MemberRecyclerBinding
import com.ixretec.ixretec.ui.group.GroupViewModel
import com.chainelsbv.ixretec.cmu.R

abstract class MemberRecyclerFragment :
    BaseListFragment<GroupViewModel, MemberRecyclerBinding>(R.layout.member_recycler_layout) {

    override fun getViewModelClass(): Class<GroupViewModel> = GroupViewModel::class.java
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    protected override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    protected override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return swipeRefreshLayout
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberRecyclerBinding {
        return MemberRecyclerBinding.inflate(inflater, container, false)
    }
}
