/*
 * Hosts the booking navigation graph and passes the launching intent's extras in as the graph's
 * start arguments. onCreate inflates the layout and then sets up navigation. A destination
 * listener toggles the app bar and its scroll flags, hiding the bar only on the booking creation
 * screen. The same listener logs a custom analytics event plus a screen-view event for four
 * tracked destinations. Up navigation first tries the nav controller, then relaunches the parent
 * activity when this activity is the task root. onStart hands the intent to the notification
 * handler each time the activity starts.
 */
package com.ixretec.ixretec.ui.booking

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.ixretec.ixretec.api.model.IxretecService
import app.binding.BookingActivityBinding
import com.ixretec.ixretec.notifications.NotificationHandler
import com.ixretec.ixretec.ui.alarm.AlarmActivity
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import app.ui.view.hide
import app.ui.view.show

class BookingActivity : BookingBaseActivity() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Inflated once, on first access, with no synchronization, so it must only be read from the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivityBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use, which must come after setContentView so the nav host fragment exists;
     * the cast throws if that id holds another fragment type.
     */
    private val navHostController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navHostFragment.navController
    }

    private lateinit var appBarConfiguration: AppBarConfiguration

    private fun setupNavigation(bundle: Bundle) {
        navHostController.setGraph(R.navigation.nav_booking, bundle)

        appBarConfiguration = AppBarConfiguration.Builder()
            .build()

        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // then drives its title and Up button.
        setSupportActionBar(binding.appbar.toolbar)
        setupActionBarWithNavController(navHostController, appBarConfiguration)

        navHostController.addOnDestinationChangedListener { _, destination, arguments ->
            // hide the action bar on the booking creation screen
            if (destination.id == R.id.createBookingFragment) {
                binding.appbar.appBar.hide()
                // disable scrolling
                binding.appbar.toolbar.layoutParams.apply {
                    this as AppBarLayout.LayoutParams
                    scrollFlags = 0
                }
            } else if (binding.appbar.appBar.visibility == View.GONE) {
                binding.appbar.appBar.show()
                // enable scrolling
                binding.appbar.toolbar.layoutParams.apply {
                    this as AppBarLayout.LayoutParams
                    scrollFlags = SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_SCROLL
                }
                setSupportActionBar(binding.appbar.toolbar)
            }

            // Maps each tracked destination to a screen name, an event name and parameters;
            // arguments may be null, in which case item_id and origin are null too.
            val logInfo = when (destination.id) {
                R.id.allMyBookingsFragment -> AlarmActivity.LogInfo(
                    "all_my_bookings",
                    "view_all_bookings",
                    bundleOf("item_id" to arguments?.get("serviceId"))
                )
                R.id.bookableFragment -> AlarmActivity.LogInfo(
                    "bookable",
                    "view_bookable",
                    bundleOf("item_id" to arguments?.get("bookableId"), "origin" to arguments?.get("origin"))
                )
                R.id.bookingHomeFragment -> AlarmActivity.LogInfo(
                    "booking",
                    "view_service_" + IxretecService.BOOKING.value,
                    bundleOf("item_id" to arguments?.get("serviceId"))
                )
                R.id.singleBookingFragment -> AlarmActivity.LogInfo(
                    "booking",
                    "view_booking",
                    bundleOf("item_id" to arguments?.get("bookingId"), "origin" to arguments?.get("origin"))
                )
                else -> null
            }

            // Untracked destinations yield null and log nothing; tracked ones log the custom
            // action with its bundle, then a standard screen_view carrying only the screen name.
            if (logInfo != null) {
                analytics.logEvent(logInfo.action, logInfo.args)
                analytics.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                        FirebaseAnalytics.Param.SCREEN_NAME to logInfo.screenName
                    )
                )
            }
        }
    }

    /**
     * Order matters: popping within the graph wins; otherwise, if this is the task root, the
     * parent is started explicitly before finishing, so Up leads somewhere instead of closing the
     * task.
     */
    override fun onSupportNavigateUp(): Boolean =
        when {
            navHostController.navigateUp() -> true
            isTaskRoot -> {
                startActivity(parentActivityIntent)
                finish()
                true
            }
            else -> super.onSupportNavigateUp()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Extras are required: the !! throws NullPointerException if the activity was started
        // without any, because they become the graph's start arguments.
        val arguments = intent.extras!!
        setupNavigation(arguments)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returns from the background, each time with the intent
        // that launched the activity.
        notificationHandler.handleIntent(intent)
    }
}
