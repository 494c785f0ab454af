package app.signup

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.ui.form.v2.MultiStepFormLayoutV2
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.mobsandgeeks.saripaar.Validator
import ui.form.FormStepHost

/**
 * A step of the sign-up form ([R.id.signup_form]): its view model is shared by the steps through the
 * navigation graph [navGraphId]; the form asks it to validate before it moves on.
 */
abstract class SignupStepFragment<VM : ViewModel>(
    @LayoutRes layoutRes: Int,
    private val navGraphId: Int,
) : Fragment(layoutRes), FormStepHost {

    abstract val viewModelClass: Class<VM>

    abstract val titleResId: Int

    /** The step's title, when it depends on the choices made so far. */
    open val navigationEvents: LiveData<TurnoverReportingViewModel.FormattedTitle>? = null

    val viewModel: VM by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(navGraphId), defaultViewModelProviderFactory)[viewModelClass]
    }

    /** Validates the step; calls [listener] when it may be left. */
    abstract fun validateForm(listener: Validator.ValidationListener)

    abstract fun onStepReset()

    /** The view shown above the step, if any. */
    open fun createHeaderView(parent: ViewGroup): View? = null

    private val form: MultiStepFormLayoutV2?
        get() = requireParentFragment().view?.findViewById(R.id.signup_form)

    fun nextStep() {
        form?.let { it.goToStep(it.currentStepPosition + 1) }
    }

    fun goToStep(step: Int) {
        form?.goToStep(step)
    }

    fun setProgressVisible(visible: Boolean) {
        form?.setLoading(visible)
    }

    override fun addValidationListener(listener: Validator.ValidationListener) = validateForm(listener)

    override fun clearValidation() = onStepReset()

    override fun createStepView(parent: ViewGroup): View? = createHeaderView(parent)

    override val reportingStateLive: LiveData<TurnoverReportingViewModel.FormattedTitle>?
        get() = navigationEvents

    override val stepIndex: Int
        get() = titleResId
}
