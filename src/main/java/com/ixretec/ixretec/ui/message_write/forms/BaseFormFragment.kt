/*
 * Maps the message-write fragment's hooks to the event form's names: applyFormToMessage runs
 * populateEvent and addValidationListener runs validateForm, while onAttach injects the fragment
 * as an EventWrite through the Hilt component.
 */
package com.ixretec.ixretec.ui.message_write.forms

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.binding.MessageWriteSummaryLineBinding
import com.ixretec.ixretec.ui.message_write.MessageWriteFormsInjector
import com.ixretec.ixretec.ui.message_write.MessageWriteFragment
import com.mobsandgeeks.saripaar.Validator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the event form ([EventWrite]): [populateEvent] puts the inputs into the message ([model]),
 * [validateForm] checks its rules.
 */
abstract class BaseFormFragment(layoutRes: Int) : MessageWriteFragment<ViewBinding>(layoutRes),
    GeneratedComponentManagerHolder {
    abstract fun getSummaryLineBinding(): MessageWriteSummaryLineBinding

    /**
     * Re-read from getSummaryLineBinding on every access.
     */
    override val summaryBinding get() = getSummaryLineBinding()

    val viewBinding: ViewBinding get() = binding

    protected val model get() = message

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The cast requires the subclass to be EventWrite; any other subclass throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as MessageWriteFormsInjector).injectEventWrite(this as EventWrite)
    }

    /**
     * Calls the parent's version through super, which skips the override below and so avoids
     * endless recursion.
     */
    open fun populateEvent() = super.applyFormToMessage()

    override fun applyFormToMessage() = populateEvent()

    abstract fun validateForm(listener: Validator.ValidationListener)

    override fun addValidationListener(listener: Validator.ValidationListener) = validateForm(listener)
}
