package issues.ui

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt base of the category picker ([IssueCategoriesFragment]), a bottom sheet: its view model comes from the app's component. */
abstract class CreateSubmissionArgs : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
