package issuefilter

import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.dialogs.FullScreenDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the issue filter ([FilterDialogFragment]): a full screen dialog with a title and a menu over the
 * content that [inflateBinding] lays out; its view model comes from the app's component.
 */
abstract class BaseBindingFragment<V : ViewBinding> : FullScreenDialogFragment<V>(), GeneratedComponentManagerHolder {
    protected val binding: V get() = requireBinding()

    @StringRes abstract fun getTitleRes(): Int

    @MenuRes abstract fun getMenuRes(): Int?

    abstract fun inflateBinding(parent: ViewGroup): V

    override val titleResId get() = getTitleRes()

    override val menuResId get() = getMenuRes()

    override fun createContent(parent: ViewGroup) = inflateBinding(parent)

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
