/*
 * Runs the signup step where the user enters an email address and picks a company or household.
 * onViewCreated turns a touch on the company field into navigation to a picker screen. It also
 * observes the view model's selected profile and member type to fill that field and set its hint.
 * validateForm first checks that both fields are filled in locally. It then asks the view model
 * whether the email can be used, and the step only advances when the answer is positive.
 * createHeaderView builds the header from the community card that is currently selected.
 */
package app.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.binding.CommunityNameLogoBinding
import app.binding.SignupStepMemberSelectBinding
import com.bumptech.glide.Glide
import app.ui.view.viewBinding
import com.afollestad.vvalidator.form
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.SignupValidationResult
import com.ixretec.ixretec.api.model.SignupValidationResultType
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.login.sign_up.SignUpViewModel
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import com.mobsandgeeks.saripaar.Validator
import com.ixretec.ixretec.util.glide.applyDarkening
import com.ixretec.ixretec.util.glide.applyDefaultOptions

class SignupMemberSelectFragment : SignupStepFragment<SignUpViewModel>(R.layout.signup_step_member_select, R.id.login_nav_graph) {

    private val binding: SignupStepMemberSelectBinding by viewBinding(SignupStepMemberSelectBinding::bind)

    override val titleResId = R.string.signup_title_select_company

    /**
     * Step titles are read from the view model's titles LiveData.
     */
    override val navigationEvents: LiveData<TurnoverReportingViewModel.FormattedTitle>?
        get() = viewModel.titles

    override val viewModelClass = SignUpViewModel::class.java

    override fun validateForm(listener: Validator.ValidationListener) {
        // Both input layouts must contain text; this check runs in the form before any request is
        // made.
        val formValidator = form {
            inputLayout(binding.yourEmail) {
                isNotEmpty().description(R.string.error_required_field)
            }
            inputLayout(binding.selectCompany) {
                isNotEmpty().description(R.string.error_required_field)
            }
        }

        // If a local check fails, the email request is skipped and the listener is not called.
        if (formValidator.validate().success()) {
            checkEmailAvailability(listener)
        }
    }

    override fun onStepReset() {
        // nothing to do here
    }

    /**
     * Returns null, and so no header, when no community card is selected.
     */
    override fun createHeaderView(parent: ViewGroup): View? {
        return viewModel.selectedCommunityCard.value?.let { card ->
            CommunityNameLogoBinding
                .inflate(
                    LayoutInflater.from(requireContext()),
                    parent,
                    false,
                )
                .apply {
                    name.text = card.name

                    // The logo is loaded only when the card has a cover, with darkening applied on
                    // top.
                    card.cover?.let {
                        Glide.with(requireContext())
                            .load(it)
                            .applyDefaultOptions()
                            .applyDarkening(true, requireContext())
                            .into(companyLogo)
                    }
                }
                .root
        }
    }

    /**
     * Every call subscribes a new observer to the LiveData returned by validateSignup, and that
     * observer is bound to the view lifecycle.
     */
    private fun checkEmailAvailability(listener: Validator.ValidationListener) {
        viewModel
            .validateSignup(binding.yourEmail.editText!!.text.toString())
            .observe(
                viewLifecycleOwner,
                object : ResourceObserver<Resource<SignupValidationResult>>() {
                    override fun onError(resource: Resource<SignupValidationResult>) {
                        setProgressVisible(false)
                    }

                    override fun onLoading(resource: Resource<SignupValidationResult>) {
                        setProgressVisible(true)
                    }

                    override fun onSuccess(resource: Resource<SignupValidationResult>) {
                        setProgressVisible(false)
                        // A successful resource is expected to carry data; null data would throw
                        // here.
                        resource.data!!.apply {
                            // A true result clears any earlier email error and lets the step
                            // continue.
                            if (result) {
                                binding.yourEmail.error = null
                                listener.onValidationSucceeded()
                            } else {
                                // Any other code leaves the field as it is and does not call the
                                // listener, so the user stays on this step.
                                when (code) {
                                    SignupValidationResultType.ACCOUNT_EXISTS -> binding.yourEmail.error = getString(
                                        R.string.error_account_exists,
                                    )
                                    SignupValidationResultType.REQUEST_EXISTS -> binding.yourEmail.error = getString(
                                        R.string.error_signup_request_exists,
                                    )
                                    else -> {
                                        // no action needed
                                    }
                                }
                            }
                        }
                    }
                },
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // select a company

        binding.selectCompanyText.setOnTouchListener { receiver, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // Hold keeps this fragment in place under the shared-element transition to the
                // picker.
                exitTransition = com.google.android.material.transition.Hold()
                // Pairs the company input view with the transition name company_input_field.
                val extras = FragmentNavigatorExtras(
                    binding.selectCompany to "company_input_field",
                )
                findNavController()
                    .navigate(R.id.action_signupFormFragment_to_pickCompanyFragment, null, null, extras)
            }

            // The event is still passed to the view's own touch handling; true is returned only if
            // the receiver is null.
            receiver?.onTouchEvent(event) ?: true
        }

        viewModel.selectedProfile.observe(viewLifecycleOwner) {
            it?.let {
                // Household profiles show their subtitle and all other profiles show their title;
                // the name must not be null, or the !! throws.
                val name = if (it.profileType == ProfileListItem.TYPE.HOUSEHOLD) it.subtitle else it.title
                binding.selectCompany.editText!!.setText(HtmlUtils.fromHtml(name!!))
            } ?: run {
                // A null profile empties the company field.
                binding.selectCompany.editText!!.setText(null)
            }
        }

        viewModel.memberType.observe(viewLifecycleOwner) {
            // Only HOUSEHOLD gets the household hint; any other member type gets the company hint.
            binding.selectCompany.hint = if (it == EntityType.HOUSEHOLD) {
                getString(R.string.select_your_household)
            } else {
                getString(R.string.select_your_company)
            }
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
