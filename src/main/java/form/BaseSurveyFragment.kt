/*
 * Provides the shared validation setup for survey form steps, using a Saripaar validator and a
 * view model owned by the parent fragment. The validator must be created in onCreate before any
 * validation runs. Failures reach onValidationFailed, which shows each message on its view in a
 * way that suits that view's type. ButterKnife binds the views in onViewCreated and releases them
 * in onDestroyView.
 */
package form

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import butterknife.ButterKnife
import butterknife.Unbinder

import com.ixretec.ixretec.ui.form.MultiStepFormLayout
import com.ixretec.ixretec.util.validation.TextInputLayoutAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator

/**
 * Base fragment for a form step that validates the user input and shows the validation errors.
 * VM is the view model of the parent fragment whose state it shares.
 */
abstract class BaseSurveyFragment<VM : ViewModel> : Fragment(), StepFragment {
    lateinit var analytics: FirebaseAnalytics
    lateinit var unbinder: Unbinder
    override lateinit var validator: Validator
    protected abstract val viewModelClass: Class<VM>
    /**
     * The store is the parent fragment, so every step under the same parent gets the same VM
     * instance. Because the delegate is lazy, the first access must happen while the fragment is
     * attached, or requireParentFragment throws.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(requireParentFragment(), requireParentFragment().defaultViewModelProviderFactory)
            .get(viewModelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        validator = Validator(this)
        // Lets rules target a TextInputLayout directly, so its text can be validated and the error
        // shown on the layout.
        validator.registerAdapter(TextInputLayout::class.java, TextInputLayoutAdapter())
        // Clear the previous error of a view once it is validated again
        validator.setViewValidatedAction { view ->
            if (view is TextInputLayout) {
                view.error = null
            }
        }
        // BURST runs every rule and reports all failures together, so onValidationFailed receives
        // the full list instead of only the first error.
        validator.validationMode = Validator.Mode.BURST
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    open fun resetParentForm() {
        // Finds the MultiStepFormLayout tagged "form" in the parent's view; if the parent, its
        // view or that tagged view is missing, nothing happens.
        parentFragment?.view?.findViewWithTag<MultiStepFormLayout>("form")?.onPrimaryAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onValidationFailed(errors: List<ValidationError>) {
        var errorView: View? = null

        errors.forEach { error ->
            val currentView = error.view
            if (errorView == null) {
                errorView = currentView
            }

            val message = error.getCollatedErrorMessage(context)
            // The message goes on the view's own error display where it has one, and falls back to
            // a short Snackbar for any other view type.
            when (currentView) {
                is TextInputLayout -> currentView.error = message
                is TextInputEditText -> currentView.error = message
                is EditText -> currentView.error = message
                is Spinner -> {
                    // A Spinner has no error field of its own, so the error is set on the view of
                    // the currently selected item.
                    val v = currentView.selectedView as TextView
                    v.error = message
                }
                else -> Snackbar.make(currentView, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

}
