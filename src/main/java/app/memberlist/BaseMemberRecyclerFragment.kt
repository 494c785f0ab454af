package app.memberlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MemberRecyclerBinding
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel
import com.chainelsbv.ixretec.cmu.R

abstract class BaseMemberRecyclerFragment :
    BaseListFragment<MemberListViewModel, MemberRecyclerBinding>(
        R.layout.member_recycler_layout
    ) {
    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberRecyclerBinding {
        return MemberRecyclerBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass() = MemberListViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
