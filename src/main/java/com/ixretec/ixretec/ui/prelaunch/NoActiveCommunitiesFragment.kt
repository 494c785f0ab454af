/*
 * Shows a signup placeholder screen whose back button returns up the navigation graph and whose
 * subtitle names the brand passed in through the navigation arguments.
 */
package com.ixretec.ixretec.ui.prelaunch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.view.show
import app.ui.view.viewBinding
import app.binding.WelcomeBinding
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R
import navargs.NoActiveCommunitiesFragmentArgs

/**
 * Placeholder shown during signup when no communities of the given brand have launched yet.
 */
class NoActiveCommunitiesFragment : Fragment(R.layout.fragment_prelaunch_placeholder) {

    val binding by viewBinding(WelcomeBinding::bind)
    /**
     * Arguments are read lazily from the fragment's arguments bundle, so they are first touched in
     * onViewCreated, after the fragment is attached.
     */
    val args by navArgs<NoActiveCommunitiesFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.show()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        // The brand name goes through HtmlUtils.formatBrandName before it is substituted into the
        // string resource's format placeholder.
        binding.subtitle.text = getString(
            R.string.signup_no_communities_launched,
            HtmlUtils.formatBrandName(args.brandName),
        )
    }
}
