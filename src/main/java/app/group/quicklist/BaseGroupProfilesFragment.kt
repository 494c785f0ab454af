/*
 * Provides MemberRecyclerFragment's paging source by returning the subclass's selector, a function
 * that maps the group view model to a flow of profile pages. It also adds the Hilt wiring: a
 * lazily created component manager, injection of the GroupProfilesFragment subclass on attach, and
 * Hilt's view model factory.
 */
package app.group.quicklist

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.ui.group.GroupViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.Flow

/** Hilt base of [GroupProfilesFragment] (the group's people): lists the pages that its subclass selects from the group's view model. */
abstract class BaseGroupProfilesFragment : MemberRecyclerFragment(), GeneratedComponentManagerHolder {
    abstract fun getProfilesSelector(): (GroupViewModel) -> Flow<PagingData<ProfileListItem>>

    /**
     * The getter asks the subclass for its selector on every read instead of caching it.
     */
    override val pagingFlowFactory: (GroupViewModel) -> Flow<PagingData<ProfileListItem>>
        get() = getProfilesSelector()

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The cast requires this to be a GroupProfilesFragment. Injection happens after
        // super.onAttach.
        super.onAttach(context)
        (generatedComponent() as GroupInjector).injectGroupProfilesFragment(this as GroupProfilesFragment)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
