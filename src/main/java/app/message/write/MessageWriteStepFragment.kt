/*
 * Hosts a message-writing step whose content is a child write fragment chosen by the current
 * message's type. Once the view exists, it observes the message held by the MessageWriteViewModel
 * and swaps the child into the message_write_fragment container whenever the type changes.
 * Validation is handed to that child by passing it the listener. The step subtitle is built from
 * the current message's type label.
 */
package app.message.write

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.ui.message_write.MessageWriteFragment
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel
import com.ixretec.ixretec.util.MsgTypeResources
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator

class MessageWriteStepFragment : BaseStepFragment() {

    companion object {
        /**
         * The bundle is stored unchanged and later forwarded to every child write fragment created
         * in onMessageChanged.
         */
        fun newInstance(arguments: Bundle?): MessageWriteStepFragment {
            val f = MessageWriteStepFragment()
            f.arguments = arguments
            return f
        }
    }

    override val viewModelClass: Class<out MessageWriteViewModel>
        get() = MessageWriteViewModel::class.java
    override val titleRes: Int = R.string.action_write_msg

    override fun onNextStep() {
    }

    /**
     * The cast is non-null, so this throws if no message has yet caused a child to be attached.
     */
    override fun validate(listener: Validator.ValidationListener) {
        val fragment =
            childFragmentManager.findFragmentById(R.id.message_write_fragment) as MessageWriteFragment<*>
        fragment.setValidationListener(listener)
    }

    /**
     * The message value is read with !!, so asking for the subtitle before the LiveData holds a
     * message throws.
     */
    override val subtitle: ((Context) -> CharSequence)
        get() = {
            val messageType =
                MsgTypeResources.messageLabel(it, (viewModel as MessageWriteViewModel).getMessage().value!!)
            it.getString(R.string.write_msg_type, messageType)
        }

    override fun onValidationSucceeded() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.create_message_step_write, container, false)
    }

    /**
     * Observing with viewLifecycleOwner ends the subscription when the view is destroyed and
     * starts it again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as MessageWriteViewModel).getMessage().observe(viewLifecycleOwner, this::onMessageChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Swaps in a write fragment that matches the message type
    private fun onMessageChanged(message: Message?) {
        // A null message leaves the current child in place.
        if (message != null) {
            val fragment =
                childFragmentManager.findFragmentById(R.id.message_write_fragment) as MessageWriteFragment<*>?
            if (fragment == null || fragment.msgType != message.msgType) {
                // A replacement happens only when no child exists or its type differs, so an
                // update with the same type keeps the existing child and its input.
                val msgType = message.msgType
                val newFragment: Fragment =
                    MessageWriteFragment.createFragment(msgType, arguments, null)
                // commit() runs later, so findFragmentById may still return the old child until
                // the transaction executes.
                childFragmentManager.beginTransaction()
                    .replace(R.id.message_write_fragment, newFragment).commit()
            }
        }
    }
}
