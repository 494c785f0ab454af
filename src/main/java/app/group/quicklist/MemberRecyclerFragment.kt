/*
 * Fixes the list base class to the group view model and the member recycler layout. The binding is
 * inflated without attaching it to the container. The layout's recycler view serves as the list,
 * and subclasses only supply which items to show.
 */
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

    override val viewModelClass: Class<GroupViewModel> = GroupViewModel::class.java

    protected override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Returning null means this screen offers no swipe-refresh layout.
     */
    protected override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberRecyclerBinding {
        return MemberRecyclerBinding.inflate(inflater, container, false)
    }
}
