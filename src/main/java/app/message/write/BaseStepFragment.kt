/*
 * A step of the message writer. It gets its MessageWriteViewModel from the parent fragment's
 * store, so every step under one parent that names the same class shares one instance. On attach
 * it injects itself through the injector method chosen by its concrete type. Validation runs the
 * Saripaar validator, built in onCreate, with the caller's listener, and a failure shows the first
 * error in a Snackbar. onSelected forwards to onStepReady.
 */
package app.message.write

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.ui.message_write.MessageWriteStepsInjector
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import form.StepFragment
import steps.ChannelStepFragment

/**
 * A step of the message writer (its Hilt base): it shares the writer's view model, validates the rules put on
 * [validator] and shows the first error.
 */
abstract class BaseStepFragment : Fragment(), StepFragment, GeneratedComponentManagerHolder {
    lateinit var analytics: FirebaseAnalytics
    override lateinit var validator: Validator

    abstract val viewModelClass: Class<out MessageWriteViewModel>
    abstract val titleRes: Int
    open val subtitle: ((Context) -> CharSequence)? = null

    /**
     * The view model is lazy and is created on first read. It needs the fragment to be nested in a
     * parent fragment, because requireParentFragment throws IllegalStateException otherwise. It is
     * keyed by viewModelClass.
     */
    val viewModel: MessageWriteViewModel by lazy {
        ViewModelProvider(requireParentFragment(), requireParentFragment().defaultViewModelProviderFactory)[viewModelClass]
    }

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val injector = generatedComponent() as MessageWriteStepsInjector
        // A step type other than these three is not injected here.
        when (this) {
            is ChannelStepFragment -> injector.injectRecipientsStep(this)
            is MessageTypeStepFragment -> injector.injectAudienceStep(this)
            is MessageWriteStepFragment -> injector.injectAttachmentStep(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The validator is made in onCreate with this fragment as the object whose rules it
        // checks. Calling validate before onCreate throws UninitializedPropertyAccessException.
        validator = Validator(this)
    }

    override fun titleResId() = titleRes

    override fun titleProvider() = subtitle

    /**
     * The listener is set again on each call, so each result goes to the latest caller and not to
     * an earlier one.
     */
    override fun validate(listener: Validator.ValidationListener) {
        validator.setValidationListener(listener)
        validator.validate()
    }

    override fun onValidationSucceeded() {}

    /**
     * If errors is null or empty, nothing is shown. Otherwise only the first error is shown,
     * anchored to the view that failed.
     */
    override fun onValidationFailed(errors: List<ValidationError>?) {
        errors?.firstOrNull()?.let {
            Snackbar.make(it.view, it.getCollatedErrorMessage(requireContext()), Snackbar.LENGTH_SHORT).show()
        }
    }

    open fun onNextStep() {}

    open fun onStepReady() {}

    override fun onSelected() = onStepReady()
}
