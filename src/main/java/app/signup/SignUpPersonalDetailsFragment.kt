/*
 * Collects a member's personal details during sign-up: first and last name, password, phone,
 * function, an optional profile photo, acceptance of the community terms and any additional terms.
 * The selected community card in SignUpViewModel drives the terms link, the list of additional
 * terms and the header with the community name and logo. onViewCreated wires the terms list,
 * attaches or reuses a child file picker and marks required fields. setupValidator runs every form
 * rule in one pass; only when all pass does it copy the inputs into the view model and observe
 * account creation, which on success stores the picked files, logs an event and returns to the
 * login screen.
 */
package app.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixretec.ixretec.ui.uploader.AttachmentItem
import app.binding.CommunityNameLogoBinding
import com.ixretec.ixretec.databinding.SignupStepPersonalDetailsBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.ixretec.ixretec.util.formatWithLink
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mobsandgeeks.saripaar.Validator
import app.ui.common.showResourceError
import app.ui.view.hide
import app.ui.view.markRequired
import app.ui.view.show
import app.ui.view.viewBinding
import form.matches
import form.recyclerRadioGroup
import com.bumptech.glide.Glide
import androidx.navigation.fragment.NavHostFragment
import preferences.PreferenceStore
import com.afollestad.vvalidator.form
import com.ixretec.ixretec.util.glide.defaultOptions
import com.ixretec.ixretec.util.glide.withBorder

class SignUpPersonalDetailsFragment :
    BaseStepFragment<SignUpViewModel>(R.layout.signup_step_personal_details, R.id.login_nav_graph) {

    override fun getViewModelClass(): Class<SignUpViewModel> = SignUpViewModel::class.java

    private val titleRes = R.string.add_personal_details

    private val binding: SignupStepPersonalDetailsBinding by viewBinding(SignupStepPersonalDetailsBinding::bind)

    /**
     * Built once in onCreate and reattached to the list on every onViewCreated, so it outlives a
     * recreated view while keeping its terms.
     */
    lateinit var termsAdapter: AdditionalTermsAdapter

    /**
     * Assigned in onViewCreated, either to a new child fragment or to the one already in
     * upload_photo_frame_layout; the success path of account creation reads it, so it must be
     * assigned by then.
     */
    lateinit var filePicker: FilePickerFragment

    override fun setupValidator(listener: Validator.ValidationListener) {
        // validate() checks every registered field together and shows each field's error; the
        // returned result only reports whether all rules passed.
        val result = form {
            inputLayout(binding.inputFirstName) {
                isNotEmpty().description(R.string.error_required_field)
            }
            inputLayout(binding.inputLastName) {
                isNotEmpty().description(R.string.error_required_field)
            }
            inputLayout(binding.inputPassword) {
                // Only the character count is checked: "abc12345" (8 characters) passes, "abc1234"
                // (7) fails.
                length()
                        .atLeast(8)
                        .description(R.string.error_password_invalid)
            }
            inputLayout(binding.inputConfirmPassword) {
                // Compares with the current password field text, so both must hold the same string
                // for this rule to pass.
                matches(binding.inputPassword).description(R.string.error_password_unequal)
            }
            // function and phone have no rules
            inputLayout(binding.inputFunction) {
            }
            inputLayout(binding.inputPhone) {
            }
            checkable(binding.terms.termsCheckBox) {
                isChecked()
                        .description(R.string.error_required_field)
                // The checkbox and the additional terms list share termsErrorMessage; this
                // callback shows it on a failed check and hides it otherwise.
                onErrors { _, errors ->
                    val err = errors.firstOrNull()
                    if (err?.description != null) {
                        show(binding.termsErrorMessage)
                    } else {
                        hide(binding.termsErrorMessage)
                    }
                }
            }
            recyclerRadioGroup(binding.additionalTermsList) {
                isSelected()
                        .description(R.string.error_required_field)
                // Hides the shared message only while the checkbox is checked, so a selected terms
                // list does not clear an error raised for an unchecked checkbox.
                onErrors { _, errors ->
                    val err = errors.firstOrNull()
                    if (err?.description != null) {
                        show(binding.termsErrorMessage)
                    } else if (binding.terms.termsCheckBox.isChecked) {
                        hide(binding.termsErrorMessage)
                    }
                }
            }
        }.validate()
        // Runs after validation whether it passed or failed.
        refreshState()

        if (result.success()) {
            // Inputs are copied into the view model first so they are already there when
            // createAccount is called.
            saveFormInputs()
            // Bound to the view lifecycle, so callbacks stop once the view is destroyed; each
            // resource state goes to one of the three handlers below.
            viewModel.createAccount().observe(viewLifecycleOwner, object: ResourceObserver<Resource<*>>(){
                override fun onError(resource: Resource<*>) {
                    setLoadingState(false)
                    showResourceError(resource)
                    // If the error body has no message, the log line reads "null".
                    FirebaseCrashlytics.getInstance().log("Error during signup: ${resource.error?.errorBody?.message}")

                }

                override fun onLoading(resource: Resource<*>) {
                    setLoadingState(true)
                }

                override fun onSuccess(resource: Resource<*>) {
                    setLoadingState(false)
                    viewModel.termsAccepted.value = true
                    // The picked photo list is kept in preferences under "signup_image_upload"
                    // rather than uploaded here.
                    PreferenceStore.putObject(context, "signup_image_upload", filePicker.getFiles())
                    analytics.logEvent("signup_submit", null)

                    // Pops back to loginFragment; false keeps the login screen itself on the
                    // stack.
                    NavHostFragment.findNavController(this@SignUpPersonalDetailsFragment).popBackStack(
                            R.id.loginFragment,
                            false
                    )
                }
            })

        }
    }

    override fun getTitle(): Int {
        return titleRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setting the adapter
        termsAdapter = AdditionalTermsAdapter(requireContext())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.additionalTermsList.layoutManager = LinearLayoutManager(requireContext())
        binding.additionalTermsList.adapter = termsAdapter
        viewModel.selectedCommunityCardLiveData.observe(viewLifecycleOwner) {
            bindTermsState(it)
        }

        // After recreation the child fragment manager has already restored the picker, so it is
        // reused here instead of adding a second one to the same frame.
        if (childFragmentManager.findFragmentById(R.id.upload_photo_frame_layout) == null) {

            filePicker = FilePickerFragment.newInstance(
                    FilePickerFragment.LayoutManager.GRID,
                    FilePickerFragment.PickerOrientation.VERTICAL,
                    true,
                    false,
                    R.string.upload_profile_photo,
                    R.layout.uploaded_file_profile_item
            )
            childFragmentManager.beginTransaction()
                    .add(
                    R.id.upload_photo_frame_layout,
                    filePicker,
                    FilePickerFragment::class.java.simpleName
            ).commit()
        } else {
            filePicker = childFragmentManager.findFragmentById(R.id.upload_photo_frame_layout) as FilePickerFragment
        }

        // Set on both a new and a restored picker, so every change to the picked files triggers
        // refreshState.
        filePicker.setFilesChangedListener(object : FilePickerFragment.FilesChangedListener {
            override fun onFilesChanged(files: List<AttachmentItem>) {
                refreshState()
            }

        })


        binding.inputFirstName.markRequired()
        binding.inputLastName.markRequired()
        binding.inputPassword.markRequired()
        binding.inputConfirmPassword.markRequired()
    }

    /**
     * Returns no view when no community card is selected yet; inflated without attaching, so the
     * caller decides where to add it.
     */
    override fun onCreateView(parent: ViewGroup): View? {
        // we have to bind the dynamic view here so we have access to parent layout
        val it = viewModel.selectedCommunityCard.value
        if (it == null) return null

        val binding = CommunityNameLogoBinding.inflate(LayoutInflater.from(requireContext()), parent, false)

        val card = it
        binding.name.text = card.name
        // The logo is optional; without one the logo view is left as the layout defines it.
        card.logo?.let {
            Glide.with(requireContext())
                    .load(it).defaultOptions().withBorder(
                            true,
                            requireContext()
                    ).into(binding.companyLogo)
        }

        return binding.root
    }


    private fun bindTermsState(it: CommunityCardItem?) {
        if (it != null) {
            val communityId = it.id
            val termsUrl =
                    "https://" + getString(R.string.ixretec_url) + "/" + communityId + "/terms"
            binding.terms.termsTextView.text = formatWithLink(requireContext(), R.string.accept_terms, termsUrl)
            // Needed for the link inside the formatted terms text to respond to taps.
            binding.terms.termsTextView.movementMethod = LinkMovementMethod.getInstance()
            // here we pass down the additional terms to the list component
            termsAdapter.setTerms(it.additionalTerms)
        }
    }

    // copies the entered form values into the view model
    private fun saveFormInputs() {
        // editText!! throws if an input layout holds no EditText.
        viewModel.setFirstName(binding.inputFirstName.editText!!.text.toString())
        viewModel.setLastName(binding.inputLastName.editText!!.text.toString())
        viewModel.password = binding.inputPassword.editText!!.text.toString()
        viewModel.contact.setPhone(binding.inputPhone.editText!!.text.toString())
        viewModel.setFunction(binding.inputFunction.editText!!.text.toString())
        // The two privacy checkboxes decide whether email and phone are hidden.
        viewModel.setEmailHidden(binding.privacyEmail.isChecked)
        viewModel.setPhoneHidden(binding.privacyPhone.isChecked)
    }

    /**
     * Nothing runs here; the sign-up call starts from setupValidator instead.
     */
    override fun onAfterValidation() {

    }
}
