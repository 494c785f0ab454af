/*
 * Base for one step of a multi-step form hosted inside a parent fragment; subclasses supply
 * viewModelClass and read the shared view model through viewModel. The parent-form helpers each
 * look up the parent's MultiStepFormLayoutV2 by its "form" tag and forward height sync, step
 * jumps, advance-or-submit and loading state, doing nothing if the parent, its view or the tagged
 * layout is missing.
 */
package ui.form

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.navigation.fragment.NavHostFragment

abstract class BaseFormStepFragment<VM : ViewModel>(
    @LayoutRes layoutRes: Int,
    private val navGraphId: Int
) : Fragment(layoutRes), FormStepHost {
    lateinit var analytics: FirebaseAnalytics
    /**
     * Deferred until viewModel is first read, since finding the nav controller needs the fragment
     * to be attached inside a NavHost.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    // The view model is scoped to the navigation graph's back stack entry
    open fun createViewModel(): VM =
        ViewModelProvider(NavHostFragment.findNavController(this).getBackStackEntry(navGraphId), defaultViewModelProviderFactory)[viewModelClass]
    val viewModel: VM get() = viewModelLazy.value

    open fun refreshParentForm() {
        parentFragment?.view?.findViewWithTag<MultiStepFormLayoutV2>("form")?.scheduleHeightSync()

    }

    protected fun goToParentStep(next: Int) {
        parentFragment?.view?.findViewWithTag<MultiStepFormLayoutV2>("form")?.goToStep(next)
    }

    protected fun goToNextParentStep() {
        parentFragment?.view?.findViewWithTag<MultiStepFormLayoutV2>("form")?.advanceOrSubmit()
    }

    protected fun setParentNavigationEnabled(enabled: Boolean) {
        // Inverted: enabling navigation clears the loading state, and disabling it sets loading.
        parentFragment?.view?.findViewWithTag<MultiStepFormLayoutV2>("form")?.setLoading(!enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    protected abstract val viewModelClass: Class<VM>
}
