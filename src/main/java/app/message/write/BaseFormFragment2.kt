/*
 * Redirects the message writer's hooks to methods a form can override. onMessageLoaded goes to
 * initDefaults, applyFormToMessage to populateIssue, and addValidationListener to the abstract
 * validate. The open defaults call the superclass versions, so a subclass that overrides only some
 * hooks keeps the base behaviour for the others. The fragment holds its own Hilt component manager
 * and injects itself when attached.
 */
package app.message.write

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.ui.message_write.MessageWriteFormsInjector
import com.ixretec.ixretec.ui.message_write.MessageWriteFragment
import com.mobsandgeeks.saripaar.Validator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the incident form ([CreateAlertFragment]): [initDefaults] fills the fields of a new message,
 * [populateIssue] puts the inputs into it, [validate] checks its rules.
 */
abstract class BaseFormFragment2<V : ViewBinding>(layoutRes: Int) : MessageWriteFragment<V>(layoutRes),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection runs straight after super.onAttach, so the fields are set before onCreate. The
     * cast means only a CreateAlertFragment can use this base: any other subclass throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as MessageWriteFormsInjector).injectLocationWrite(this as CreateAlertFragment)
    }

    /**
     * This calls super.onMessageLoaded and not onMessageLoaded, because the override below calls
     * initDefaults and the two would call each other without end. The same holds for populateIssue
     * and applyFormToMessage.
     */
    open fun initDefaults(msg: Message, data: Bundle?) = super.onMessageLoaded(msg, data)

    override fun onMessageLoaded(msg: Message, savedState: Bundle?) = initDefaults(msg, savedState)

    open fun populateIssue() = super.applyFormToMessage()

    override fun applyFormToMessage() = populateIssue()

    abstract fun validate(listener: Validator.ValidationListener)

    override fun addValidationListener(listener: Validator.ValidationListener) = validate(listener)
}
