/*
 * Activity that hosts the forms navigation graph. onCreate inflates the layout and builds the
 * graph from the launching intent's extras. A destination listener then hides the app bar on the
 * create-submission screen and restores it on other screens. For known screens it also logs an
 * analytics action and a screen_view event. Up navigation pops the forms back stack first; when
 * nothing can be popped and this is the task root, it opens the parent activity instead. onStart
 * hands the intent to the notification handler.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.notifications.NotificationHandler
import com.ixretec.ixretec.ui.alarm.AlarmActivity.LogInfo
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.BookingActivityBinding
import app.ui.view.hide
import app.ui.view.show
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class RequestFormsActivity : HiltActivityBase() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * NONE skips locking; the binding is read from onCreate and from navigation callbacks, and is
     * first inflated by setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivityBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use, which must come after setContentView so the NavHostFragment exists in
     * the layout.
     */
    private val navController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController
    }

    private lateinit var appBarConfiguration: AppBarConfiguration

    private fun setUpNavigation(bundle: Bundle) {
        // The intent extras become the start destination's arguments.
        navController.setGraph(R.navigation.nav_forms, bundle)
        appBarConfiguration = AppBarConfiguration.Builder().build()
        setSupportActionBar(binding.appbar.toolbar)
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration
        )
        navController.addOnDestinationChangedListener { _, destination: NavDestination, bundle: Bundle? ->
            trackDestination(destination, bundle)
        }
    }

    private fun trackDestination(destination: NavDestination, bundle: Bundle?) {
        when (destination.id) {
            R.id.createSubmissionFragment -> {
                binding.appbar.appBar.hide()
                val layoutParams = binding.appbar.toolbar.layoutParams as AppBarLayout.LayoutParams
                // Zero scroll flags keep the toolbar from scrolling while the bar is hidden.
                layoutParams.scrollFlags = 0
            }
            else -> {
                // Restores the bar only when it is hidden, so flags and the action bar are
                // reapplied once per return from the create screen.
                if (binding.appbar.appBar.visibility == View.GONE) {
                    binding.appbar.appBar.show()
                    val layoutParams =
                        binding.appbar.toolbar.layoutParams as AppBarLayout.LayoutParams
                    layoutParams.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    // Rebinds the toolbar as the support action bar after it is shown again.
                    setSupportActionBar(binding.appbar.toolbar)
                }
            }
        }

        // Arguments may be null, so item_id and origin can be logged as null.
        val logInfo = when (destination.id) {
            R.id.allManageSubmissionsFragment -> LogInfo(
                "all_manage_submissions",
                "view_all_manage_submissions",
                bundleOf("item_id" to bundle?.get("serviceId"))
            )
            R.id.allMySubmissionsFragment -> LogInfo(
                "all_my_submissions",
                "view_all_my_submissions",
                bundleOf("item_id" to bundle?.get("serviceId"))
            )
            R.id.requestFormsHomeFragment -> LogInfo(
                "form_overview",
                "view_service_${IxretecService.FORMS.value}",
                bundleOf("item_id" to bundle?.get("serviceId"))
            )
            // Uses only two values, with an empty second value and no explicit bundle.
            R.id.createSubmissionFragment -> LogInfo("create_submission", "")
            R.id.requestSubmissionViewFragment -> LogInfo(
                "view_submission",
                "view_submission",
                bundleOf(
                    "item_id" to bundle?.get("submissionId"),
                    "origin" to bundle?.get("origin")
                )
            )
            else -> null
        }
        // Destinations outside the table log nothing.
        if (logInfo != null) {
            analytics.logEvent(logInfo.action, logInfo.args)
            // A standard screen_view event is also sent, so each tracked screen produces two
            // events.
            analytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to logInfo.screenName)
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // popBackStack returns false at the graph's start destination, which then falls through to
        // the next checks.
        return if (navController.popBackStack()) {
            true
        } else if (isTaskRoot) {
            startActivity(this.parentActivityIntent)
            finish()
            true
        } else {
            super.onSupportNavigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Throws if the activity is started without extras.
        setUpNavigation(intent.extras!!)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so the same intent may be handled more than
        // once.
        notificationHandler.handleIntent(intent)
    }
}
