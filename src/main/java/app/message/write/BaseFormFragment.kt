/*
 * Lets the form subclass implement two simpler hooks: applyFormToMessage delegates to saveInputs,
 * and addValidationListener delegates to validate. The two binding overrides return the subclass's
 * advancedSettings and summaryLine. On attach, it fetches the component and injects through the
 * overridable inject method.
 */
package app.message.write

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.binding.AdvancedSettingsBinding
import app.binding.MessageWriteSummaryLineBinding
import com.ixretec.ixretec.ui.message_write.MessageWriteFormsInjector
import com.ixretec.ixretec.ui.message_write.MessageWriteFragment
import com.mobsandgeeks.saripaar.Validator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the news form ([MessageFormFragment]): its inputs go into the message in [saveInputs],
 * its rules are checked in [validate].
 */
abstract class BaseFormFragment<V : ViewBinding>(layoutRes: Int) : MessageWriteFragment<V>(layoutRes),
    GeneratedComponentManagerHolder {
    abstract val advancedSettings: AdvancedSettingsBinding
    abstract val summaryLine: MessageWriteSummaryLineBinding

    override val advancedSettingsBinding get() = advancedSettings
    override val summaryBinding get() = summaryLine

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(generatedComponent() as MessageWriteFormsInjector)
    }

    /**
     * The default casts this to MessageFormFragment, so any other subclass must override inject or
     * the cast throws.
     */
    protected open fun inject(injector: MessageWriteFormsInjector) = injector.injectNewsWrite(this as MessageFormFragment)

    /**
     * Calling super keeps the default from looping back through the override below, which itself
     * calls saveInputs.
     */
    open fun saveInputs() = super.applyFormToMessage()

    override fun applyFormToMessage() = saveInputs()

    abstract fun validate(listener: Validator.ValidationListener)

    override fun addValidationListener(listener: Validator.ValidationListener) = validate(listener)
}
