package app.signup

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.mobsandgeeks.saripaar.Validator
import ui.form.FormStepHost

/**
 * The last step of the sign-up form ([R.id.signup_form]), which submits it once its own input is valid.
 * Its view model is shared with the other steps through the navigation graph [navGraphId].
 */
abstract class BaseStepFragment<VM : ViewModel>(
    @LayoutRes layoutRes: Int,
    private val navGraphId: Int,
) : Fragment(layoutRes), FormStepHost {

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    val viewModel: VM by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(navGraphId), defaultViewModelProviderFactory)[getViewModelClass()]
    }

    abstract fun getViewModelClass(): Class<VM>

    /** The string resource of the step's title. */
    abstract fun getTitle(): Int

    /** Validates the step and acts on it; calls [listener] when the form may move on. */
    abstract fun setupValidator(listener: Validator.ValidationListener)

    open fun onAfterValidation() {}

    /** The view shown above the step, if any. */
    open fun onCreateView(parent: ViewGroup): View? = null

    private val form: MultiStepFormLayoutV2?
        get() = requireParentFragment().view?.findViewById(R.id.signup_form)

    /** Fits the form to the step's content after it changed. */
    fun refreshState() {
        form?.scheduleHeightSync()
    }

    fun setLoadingState(loading: Boolean) {
        form?.setLoading(loading)
    }

    override fun addValidationListener(listener: Validator.ValidationListener) {
        setupValidator(listener)
        onAfterValidation()
    }

    override fun clearValidation() {}

    override fun createStepView(parent: ViewGroup): View? = onCreateView(parent)

    override val stepIndex: Int
        get() = getTitle()
}
