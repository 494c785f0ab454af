/*
 * Lets the user edit an account's first and last name and choose whether email and phone are
 * visible, then submits these through the activity-scoped AccountViewModel. onCreateDialog reads
 * the Account from the fragment arguments, splits its name across the two fields and sets the
 * switches from its privacy entries. The confirm button runs a Saripaar Validator over the
 * annotated fields. On failure it puts messages on the views; on success it calls migrateName and
 * observes the result, dismissing only on SUCCESS. Create instances with newInstance so the
 * argument exists before onCreateDialog runs.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.navigation.directions.ViewIds
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.main.AccountViewModel
import com.ixretec.ixretec.util.validation.TextInputLayoutAdapter
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.NotEmpty

class NameEditDialogFragment : AppCompatDialogFragment() {

    /**
     * Checked through the TextInputLayoutAdapter registered in onCreateDialog, so empty text in
     * the inner EditText fails with the required-field message.
     */
    @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var inputFirstName: TextInputLayout

    @NotEmpty(messageResId = R.string.error_required_field)
    lateinit var inputLastName: TextInputLayout

    private lateinit var account: Account

    private val viewModel: AccountViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment was built without newInstance, because the arguments are forced
        // non-null and cast to Account.
        account = arguments!!.getSerializable(ARG_ACCOUNT) as Account

        // Inflate
        val dialogTheme = ContextThemeWrapper(context, R.style.Ixretec_Theme)
        val builder = MaterialAlertDialogBuilder(dialogTheme)
        val inflater = LayoutInflater.from(dialogTheme)
        val dialogView = inflater.inflate(R.layout.dialog_firstlastname, null)

        // Update view to show name
        inputFirstName = dialogView.findViewById(R.id.input_first_name)
        inputLastName = dialogView.findViewById(R.id.input_last_name)
        // The first word becomes the first name and the rest are rejoined as the last name, so
        // "Anna van der Berg" gives "Anna" and "van der Berg". A one-word name leaves the last
        // name empty, and an empty name still yields one element, so index 0 exists.
        val nameParts = account.name.split(" ").toMutableList()
        inputFirstName.editText!!.setText(nameParts[0])
        nameParts.removeAt(0)
        inputLastName.editText!!.setText(nameParts.joinToString(" "))

        // Update the view to show privacy settings
        val activeSettings = account.privacy
        // Only entries whose field is "email" or "phone" are applied, and a checked switch means
        // the value is not hidden. A null privacy list leaves both switches at their layout
        // defaults.
        activeSettings?.forEach {
            if (it.field == "email") dialogView.findViewById<SwitchMaterial>(ViewIds.emailVisibleSwitch).let { view ->
                view.isChecked = !it.isHidden
            }

            if (it.field == "phone") dialogView.findViewById<SwitchMaterial>(ViewIds.phoneVisibleSwitch).let { view ->
                view.isChecked = !it.isHidden
            }
        }

        // Setup validation
        val validator = Validator(this)
        validator.registerAdapter(TextInputLayout::class.java, TextInputLayoutAdapter())
        // Clears the error on each view that passes, so messages from an earlier failed attempt go
        // away once the field is filled.
        validator.setViewValidatedAction { v -> clearErrorOnView(v) }
        // BURST mode checks every annotated field and reports all errors together instead of
        // stopping at the first.
        validator.setValidationMode(Validator.Mode.BURST)
        validator.setValidationListener(object : Validator.ValidationListener {
            override fun onValidationFailed(errors: MutableList<ValidationError>) {
                var firstViewWithError: View? = null
                for (error in errors) {
                    val view = error.view
                    firstViewWithError = if (firstViewWithError == null) view else firstViewWithError
                    val message = error.getCollatedErrorMessage(context)
                    // TextInputLayout is tested before the EditText types, so layout-level errors
                    // appear under the field.
                    when (view) {
                        is TextInputLayout -> view.error = message
                        is TextInputEditText -> view.error = message
                        is EditText -> view.error = message
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }

            override fun onValidationSucceeded() {
                val data = viewModel.migrateName(
                    inputFirstName.editText!!.text.toString(),
                    inputLastName.editText!!.text.toString(),
                    dialogView.findViewById<SwitchMaterial>(ViewIds.emailVisibleSwitch).isChecked,
                    dialogView.findViewById<SwitchMaterial>(ViewIds.phoneVisibleSwitch).isChecked,
                )
                // The activity is the lifecycle owner here. A status other than SUCCESS leaves the
                // dialog open so the user can press confirm again.
                data.observe(requireActivity()) { response ->
                    if (response.status === Resource.Status.SUCCESS) {
                        dismiss()
                    }
                }
            }
        })

        // Validate when the confirm button is clicked
        with(dialogView.findViewById<Button>(ViewIds.confirmButton)) {
            // Submission goes only through the validator, so migrateName runs only after both name
            // fields pass.
            setOnClickListener {
                validator.validate()
            }
        }
        // Together with setCanceledOnTouchOutside below, the back button and outside taps cannot
        // close the dialog; only the success path dismisses it.
        builder.setTitle(getString(R.string.hello_user, account.name))
            .setView(dialogView)
            .setCancelable(false)

        // Prevent dismissing by touching outside the dialog
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ACCOUNT = "account"
        /**
         * The Account is stored in the arguments bundle, which the framework keeps when it
         * recreates the fragment.
         */
        fun newInstance(account: Account): NameEditDialogFragment {
            return NameEditDialogFragment().apply {
                arguments = bundleOf(ARG_ACCOUNT to account)
            }
        }

        /**
         * Only TextInputLayout errors are cleared, so an error set on a bare EditText in the
         * failure branch stays.
         */
        private fun clearErrorOnView(view: View) {
            if (view is TextInputLayout) {
                view.error = null
            }
        }
    }
}
