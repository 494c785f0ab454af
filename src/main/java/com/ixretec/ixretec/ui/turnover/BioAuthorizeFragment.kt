/*
 * Shows the unlock form of the turnover service and checks the entered credentials through the
 * activity-scoped authentication view model. A tap on the button reads both fields and asks the
 * view model to verify them. It then observes the result for the view's lifetime. A confirmed
 * result logs an analytics event, marks the view model authenticated and pops this screen; any
 * other finished result flags the password field.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.navigation.directions.AppExecutors
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.common.ServiceAuthenticationViewModel
import javax.inject.Inject

/**
 * Unlocks the turnover service: the user confirms the log-in (e-mail and password), which the server
 * verifies; the service then stays unlocked for a while ([ServiceAuthenticationViewModel]). Going back leaves it.
 */
class BioAuthorizeFragment : BioAuthorizeFragmentBase(R.layout.fragment_bio_authorize) {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var authorizer: AppExecutors

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance and
     * whatever setAuthenticated records on it.
     */
    private val authViewModel by activityViewModels<ServiceAuthenticationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back finishes the whole activity instead of popping to a screen behind the lock. The
        // callback is bound to the view lifecycle, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        val passwordLayout = view.findViewById<TextInputLayout>(R.id.unlock_password_layout)
        view.findViewById<View>(R.id.unlock_button).setOnClickListener {
            // Clears the previous failure message before the new attempt.
            passwordLayout.error = null
            // The e-mail is trimmed, but the password is taken exactly as typed, so its spaces
            // count.
            val email = view.findViewById<EditText>(R.id.unlock_email).text.toString().trim()
            val password = view.findViewById<EditText>(R.id.unlock_password).text.toString()
            authViewModel.verifyCredentials(email, password).observe(viewLifecycleOwner) { resource ->
                if (resource?.status == Resource.Status.SUCCESS && resource.data?.result == true) {
                    analytics.logEvent("turnover_unlocked", null)
                    authViewModel.setAuthenticated()
                    findNavController().popBackStack()
                } else if (resource?.status == Resource.Status.ERROR || resource?.status == Resource.Status.SUCCESS) {
                    passwordLayout.error = getString(R.string.login_fail)
                }
            }
        }
    }
}
