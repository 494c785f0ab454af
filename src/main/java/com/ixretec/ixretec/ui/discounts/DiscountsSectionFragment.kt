/*
 * Reports analytics for the discounts section by watching the navigation graph hosted in its child
 * nav_host_fragment. Once the view exists, each destination change is mapped to log data. The
 * overview and the single-discount screen are tracked, and the latter adds the discount id and
 * origin from its arguments.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.ixretec.ixretec.ui.alarm.AlarmActivity
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DiscountsSectionFragment : HiltFragmentBase(R.layout.fragment_section_discounts) {

    @Inject lateinit var analytics: FirebaseAnalytics

    companion object {
        fun newInstance(): DiscountsSectionFragment {
            return DiscountsSectionFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no fragment has the nav_host_fragment id, no listener is added and nothing is ever
        // logged.
        childFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
            it.findNavController().addOnDestinationChangedListener(::handleDestinationChanged)
        }
    }

    // Logs an analytics event and a screen view for each tracked destination
    private fun handleDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

        val logData = when(destination.id) {
            R.id.discountsFragment -> AlarmActivity.LogInfo("discounts_overview", "view_discounts_overview")
            // A missing key or a null arguments bundle puts null values into the event bundle
            // rather than failing.
            R.id.discountFragment -> AlarmActivity.LogInfo("discount_full_view", "view_discount_full", bundleOf("item_id" to arguments?.get("discountId"),
                "origin" to arguments?.get("origin")))
            else -> null
        }

        // Untracked destinations yield null and log nothing; tracked ones log the custom action
        // first, then a SCREEN_VIEW event.
        logData?.let {

            analytics.logEvent(it.action, it.args)
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to it.screenName))
        }
    }
}
