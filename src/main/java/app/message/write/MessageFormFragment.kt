package app.message.write

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import app.binding.AdvancedSettingsBinding
import app.binding.CreateNewsBinding
import app.binding.MessageWriteSummaryLineBinding

class MessageFormFragment : BaseFormFragment<CreateNewsBinding>(0) {

    private val advancedSettingsLazy: Lazy<AdvancedSettingsBinding> =
        lazy { binding!!.advancedSettings }

    private val summaryLineLazy: Lazy<MessageWriteSummaryLineBinding> =
        lazy { binding!!.summaryLine }

    override val advancedSettings: AdvancedSettingsBinding
        get() = advancedSettingsLazy.value

    override val summaryLine: MessageWriteSummaryLineBinding
        get() = summaryLineLazy.value

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CreateNewsBinding {
        return CreateNewsBinding.inflate(inflater, container, false)
    }

    override fun saveInputs() {
        super.saveInputs()
        message.content = binding!!.formBasic.editTextMessagContent.editText!!.text.toString()
        message.title = binding!!.formBasic.editTextMessagTitle.editText!!.text.toString()
    }

    override fun validate(listener: Validator.ValidationListener) {
        // Title: required, 1..100 chars; content: required, 1..3000 chars
        val validationFactory =
            r2.c_2.a(this) { formBuilder: a3.c_2 ->
                a3.c_2.g(
                    formBuilder,
                    binding!!.formBasic.editTextMessagTitle,
                    null,
                    false,
                    { fieldBuilder: y2.a_2 ->
                        fieldBuilder.o().c(R.string.error_required_field)
                        fieldBuilder.q().i(1).j(100).c(R.string.error_invalid_length)
                    },
                    6,
                    null
                )
                a3.c_2.g(
                    formBuilder,
                    binding!!.formBasic.editTextMessagContent,
                    null,
                    false,
                    { fieldBuilder: y2.a_2 ->
                        fieldBuilder.o().c(R.string.error_required_field)
                        fieldBuilder.q().i(1).j(3000).c(R.string.error_invalid_length)
                    },
                    6,
                    null
                )
            }
        val form = a3.c_2.m(validationFactory, false, 1, null)
        if (form.c()) {
            listener.onValidationSucceeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
