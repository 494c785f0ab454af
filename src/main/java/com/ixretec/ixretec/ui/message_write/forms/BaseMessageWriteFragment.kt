/*
 * Maps the message-write fragment's hooks to the supply form's names: applyFormToMessage runs
 * saveFormToSupply and addValidationListener runs validate, while onAttach injects the fragment as
 * a SupplyWrite.
 */
package com.ixretec.ixretec.ui.message_write.forms

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.ui.message_write.MessageWriteFormsInjector
import com.ixretec.ixretec.ui.message_write.MessageWriteFragment
import com.mobsandgeeks.saripaar.Validator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the supply form ([SupplyWrite]): [saveFormToSupply] puts the inputs into the message ([supply]),
 * [validate] checks its rules.
 */
abstract class BaseMessageWriteFragment(layoutRes: Int) : MessageWriteFragment<ViewBinding>(layoutRes),
    GeneratedComponentManagerHolder {
    protected val supply get() = message

    /**
     * Built on first use and kept for the fragment's life.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Only a SupplyWrite may extend this; any other subclass throws ClassCastException at this
        // cast.
        super.onAttach(context)
        (generatedComponent() as MessageWriteFormsInjector).injectSupplyWrite(this as SupplyWrite)
    }

    /**
     * super reaches the parent's version, so this default does not loop back through the override
     * below.
     */
    open fun saveFormToSupply() = super.applyFormToMessage()

    override fun applyFormToMessage() = saveFormToSupply()

    abstract fun validate(listener: Validator.ValidationListener)

    override fun addValidationListener(listener: Validator.ValidationListener) = validate(listener)
}
