/*
 * Provides BaseMemberRecyclerFragment's paging source by forwarding the subclass's
 * selectMemberFlow, which maps the members view model to a flow of profile pages. It also adds the
 * Hilt wiring: a lazily created component manager, injection of the MemberSearchFragment subclass
 * on attach, and Hilt's view model factory.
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

/** Hilt base of [MemberSearchFragment] (the companies tab): lists the pages that its subclass selects from the members view model. */
abstract class BaseMemberSearchFragment : BaseMemberRecyclerFragment(), GeneratedComponentManagerHolder {
    abstract val selectMemberFlow: (MemberListViewModel) -> Flow<PagingData<ProfileListItem>>

    /**
     * Each read is forwarded to the subclass's selectMemberFlow.
     */
    override val pagingFlowFactory: (MemberListViewModel) -> Flow<PagingData<ProfileListItem>>
        get() = selectMemberFlow

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The cast requires this to be a MemberSearchFragment.
        super.onAttach(context)
        (generatedComponent() as MemberListInjector).injectMemberSearchFragment(this as MemberSearchFragment)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
