/*
 * Hosts the sign-up steps in one form view: STEPS builds each step's fragment and STEP_TITLES
 * names it, matched by index, and the adapter gets both through lambdas.
 */
package com.ixretec.ixretec.ui.login.sign_up

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.SignupFormBinding
import app.signup.CommunitySelectFragment
import app.signup.MemberTypeSelectFragment
import app.signup.SignUpPersonalDetailsFragment
import app.signup.SignupMemberSelectFragment
import app.ui.view.viewBinding
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import ui.form.FormStepAdapter

/**
 * The sign-up form: pick a community, join it as a company or household, pick the company or household
 * and give an e-mail address, then the personal details; the last step creates the account.
 */
class SignupFormFragment : SignupFormBaseFragment(R.layout.signup_form) {

    /**
     * Must be set before onViewCreated, which logs through it.
     */
    lateinit var analytics: FirebaseAnalytics

    private val binding by viewBinding(SignupFormBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "signup"))
        // Up navigates back through the nav graph.
        binding.appbar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Each call to the factory lambda builds a new fragment; index 2 gives a
        // SignupMemberSelectFragment titled signup_title_select_company.
        binding.signupForm.stepAdapter = FormStepAdapter(this, STEPS.size, { STEPS[it]() }, { getString(STEP_TITLES[it]) })
    }

    companion object {
        /**
         * Keep STEPS and STEP_TITLES the same length: the count comes from STEPS, so a missing
         * title makes getString fail with an index error.
         */
        private val STEPS = listOf<() -> Fragment>(
            ::CommunitySelectFragment,
            ::MemberTypeSelectFragment,
            ::SignupMemberSelectFragment,
            ::SignUpPersonalDetailsFragment,
        )
        private val STEP_TITLES = listOf(
            R.string.signup_title_select_community,
            R.string.signup_title_select_member_type,
            R.string.signup_title_select_company,
            R.string.add_personal_details,
        )
    }
}
