package app.issue.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the issue's action dialogs (status, attachments, assignees): their view model comes from the app's
 * component, and [observer] is told how the action went.
 */
abstract class BaseDialogFragment : BaseIssueActionDialog(), GeneratedComponentManagerHolder {
    var observer: ResourceObserver<Resource<*>>? = null

    fun setCallback(callback: ResourceObserver<Resource<*>>) {
        observer = callback
    }

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as IssueActionDialogInjector).injectIssueActionDialog(this)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
