package com.ixretec.ixretec.ui.services

import android.os.Bundle
import androidx.core.os.bundleOf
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
            // issue reporting's screens by name, so that the host doesn't wait for them
            val fragment = when (extras.getString("serviceType")) {
                IxretecService.DISCOUNTS.value -> DiscountsSectionFragment.newInstance()
                IxretecService.FOOTFALL.value -> com.ixretec.ixretec.ui.footfall.FootfallFragment()
                IxretecService.ISSUEREPORTING.value -> supportFragmentManager.fragmentFactory
                    .instantiate(classLoader, "com.ixretec.ixretec.ui.issuereporting.IssueReportingFragment")
                IxretecService.WARNINGS.value -> supportFragmentManager.fragmentFactory
                    .instantiate(classLoader, "com.ixretec.ixretec.ui.issues.IssuesFragment")
                else -> null
            } ?: return
            fragment.arguments = bundleOf("ActiveGroupID" to extras.getString("communityId")).apply { putAll(extras) }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }
}
