package com.ixretec.ixretec.ui.services

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.ui.discounts.DiscountsSectionFragment

/**
 * Hosts the screen of a service that has no activity of its own, chosen by the service's type: discounts, footfall,
 * issue reporting and warnings (the incidents list). Started by `NavController.openService` with the service's id, type,
 * community and origin (and as IssueActivity's parent, with the type); the screen gets them as its arguments, the
 * community also as "ActiveGroupID".
 */
class ServiceActivity : ServiceActivityBase() {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service)

        if (savedInstanceState == null) {
            val extras = intent.extras ?: Bundle()
            val fragment = when (extras.getString("serviceType")) {
                IxretecService.DISCOUNTS.value -> DiscountsSectionFragment.newInstance()
                IxretecService.FOOTFALL.value -> com.ixretec.ixretec.ui.footfall.FootfallFragment()
                IxretecService.ISSUEREPORTING.value -> com.ixretec.ixretec.ui.issuereporting.IssueReportingFragment()
                IxretecService.WARNINGS.value -> com.ixretec.ixretec.ui.issues.IssuesFragment()
                else -> null
            } ?: return
            fragment.arguments = bundleOf("ActiveGroupID" to extras.getString("communityId")).apply { putAll(extras) }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).setPrimaryNavigationFragment(fragment).commit()
        }
    }

    /** Up goes back within the navigation host of the screen held (the discounts' nav_discounts), as in the other service activities. */
    override fun onSupportNavigateUp() =
        findViewById<android.view.View>(R.id.nav_host_fragment)?.findNavController()?.navigateUp() == true || super.onSupportNavigateUp()
}
