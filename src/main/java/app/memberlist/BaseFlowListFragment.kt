/*
 * Adapts a typed selector to the member list base. getMemberFlow maps a VM to pages of T, and
 * pagingFlowFactory exposes the same function as one that takes any MemberListViewModel and yields
 * ProfileListItem pages. It also adds Hilt wiring: a lazy component manager, injection of
 * HouseholdListFragment on attach, and Hilt's view model factory.
 */
package app.memberlist

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.memberlist.MemberListViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.Flow

/** Hilt base of [HouseholdListFragment] (the households tab): lists the pages of the flow that its subclass selects. */
abstract class BaseFlowListFragment<VM : MemberListViewModel, T : ProfileListItem> : BaseMemberRecyclerFragment(),
    GeneratedComponentManagerHolder {
    abstract fun getMemberFlow(): (VM) -> Flow<PagingData<T>>

    /**
     * This cast is unchecked. Because of erasure it cannot fail here, so callers must pass a view
     * model of the subclass's VM type.
     */
    @Suppress("UNCHECKED_CAST")
    override val pagingFlowFactory: (MemberListViewModel) -> Flow<PagingData<ProfileListItem>>
        get() = getMemberFlow() as (MemberListViewModel) -> Flow<PagingData<ProfileListItem>>

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The cast requires this to be a HouseholdListFragment.
        super.onAttach(context)
        (generatedComponent() as MemberListInjector).injectHouseholdListFragment(this as HouseholdListFragment)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
