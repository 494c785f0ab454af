/*
 * Provides the write form for a plain message. The base form fragment gets its CreateNewsBinding
 * from inflateBinding and reaches the advanced-settings and summary-line sections through the two
 * overridden properties. saveInputs copies the typed title and content onto message, and validate
 * checks both fields before notifying the listener.
 */
package app.message.write

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chainelsbv.ixretec.cmu.R
import com.afollestad.vvalidator.form
import com.mobsandgeeks.saripaar.Validator
import app.binding.AdvancedSettingsBinding
import app.binding.CreateNewsBinding
import app.binding.MessageWriteSummaryLineBinding

class MessageFormFragment : BaseFormFragment<CreateNewsBinding>(0) {

    override val advancedSettings: AdvancedSettingsBinding
        get() = binding!!.advancedSettings

    override val summaryLine: MessageWriteSummaryLineBinding
        get() = binding!!.summaryLine

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CreateNewsBinding {
        return CreateNewsBinding.inflate(inflater, container, false)
    }

    /**
     * The base class saves its own inputs first, and then the title and content are taken from the
     * basic form's two input layouts.
     */
    override fun saveInputs() {
        super.saveInputs()
        // The editText!! calls require each layout to hold an EditText.
        message.content = binding!!.formBasic.editTextMessagContent.editText!!.text.toString()
        message.title = binding!!.formBasic.editTextMessagTitle.editText!!.text.toString()
    }

    override fun validate(listener: Validator.ValidationListener) {
        // Title: required, 1..100 chars; content: required, 1..3000 chars
        val validationFactory =
            form {
                inputLayout(binding!!.formBasic.editTextMessagTitle) {
                    isNotEmpty().description(R.string.error_required_field)
                    length().atLeast(1).atMost(100).description(R.string.error_invalid_length)
                }
                inputLayout(binding!!.formBasic.editTextMessagContent) {
                    isNotEmpty().description(R.string.error_required_field)
                    length().atLeast(1).atMost(3000).description(R.string.error_invalid_length)
                }
            }
        val form = validationFactory.validate()
        // Only a successful result is passed on to the listener.
        if (form.success()) {
            listener.onValidationSucceeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
