/*
 * Supplies the member recycler layout to list fragments backed by MemberListViewModel:
 * createBinding inflates it, and recyclerView and swipeRefreshLayout read from that binding, so
 * they only work once the base class has created it.
 */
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
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberRecyclerBinding {
        // Passing false leaves attaching to the fragment, which adds the returned view itself.
        return MemberRecyclerBinding.inflate(inflater, container, false)
    }

    override val viewModelClass = MemberListViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
