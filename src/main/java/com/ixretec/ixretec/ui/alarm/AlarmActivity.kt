/*
 * Hosts the alarm screens in a navigation host and ties the toolbar to its NavController. On each
 * destination change it passes the destination's arguments to the notification handler, clears the
 * toolbar subtitle outside the chat and participants screens, and logs analytics for the known
 * destinations. Each known destination logs two events: a screen view with a screen name, then a
 * named action that carries the "origin" argument. Up navigation first tries the nav graph and
 * only then falls back to the parent activity or the default behaviour.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.binding.AlarmActivityBinding
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.notifications.NotificationHandler
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics

class AlarmActivity : HiltAlarmActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Lateinit and not set here, so it must be assigned before the first destination change, or
     * onDestinationChanged throws UninitializedPropertyAccessException.
     */
    lateinit var notificationHandler: NotificationHandler
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AlarmActivityBinding.inflate(layoutInflater) }

    /**
     * Pairs the screen name used in the screen-view event with the action name logged as its own
     * event; args is not read in this file.
     */
    data class LogInfo(
            val screenName: String,
            val action: String,
            val args: Bundle? = null
    )

    override fun onCreate(
            savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupNavigation()
    }

    private fun setupNavigation() {
        val navController = findNavController(R.id.nav_host_fragment)

        // No top-level destinations are given, so the action bar shows an Up button on every
        // destination, the start destination included.
        appBarConfiguration = AppBarConfiguration.Builder().build()

        setSupportActionBar(binding.appbar.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, bundle: Bundle? ->
            onDestinationChanged(this, controller, destination, bundle)
        }
    }

    private fun onDestinationChanged(
            activity: AlarmActivity,
            controller: NavController,
            destination: NavDestination,
            bundle: Bundle?
    ) {
        activity.notificationHandler.handleBundle(bundle)

        // The chat fragment puts the participant count in the subtitle, so it is kept on the chat
        // and participants screens and cleared everywhere else.
        if (destination.id != R.id.alarmChatFragment && destination.id != R.id.alarmParticipantsBottomSheetDialog) {
            supportActionBar?.subtitle = null
        }

        // A null bundle or a missing key both yield "undefined", so the action event always has an
        // origin value.
        val origin = bundle?.getString("origin") ?: "undefined"

        // Destinations not listed here map to null, and no analytics events are logged for them.
        val logInfo = when (destination.id) {
            R.id.alarmListFragment -> LogInfo("alarm_overview", "view_alarm_overview")
            R.id.alarmHomeFragment -> LogInfo("alarm", "view_service_${IxretecService.ALARM.value}")
            R.id.alarmHelpFragment -> LogInfo("alarm_help", "view_alarm_help")
            R.id.alarmRecipientsFragment -> LogInfo("alarm_recipients", "view_alarm_recipients")
            R.id.alarmChatFragment -> LogInfo("alarm_chat", "view_alarm_chat")
            R.id.alarmParticipantsBottomSheetDialog -> LogInfo("alarm_chat_participants", "view_alarm_chat_participants")
            else -> null
        }

        // Log the screen view event and additional info
        logInfo?.let {
            FirebaseAnalytics.getInstance(activity).logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to it.screenName)
            )

            FirebaseAnalytics.getInstance(activity).logEvent(it.action, bundleOf("origin" to origin))
        }
    }

    /**
     * navigateUp returns false when the back stack has nothing to pop. If this activity is also
     * the task root, the parent activity is started and this one finished, returning true;
     * otherwise the default handling decides.
     */
    override fun onSupportNavigateUp() = findNavController(R.id.nav_host_fragment)
            .navigateUp() ||
            if (isTaskRoot) {
                startActivity(parentActivityIntent)
                finish()
                true
            } else {
                super.onSupportNavigateUp()
            }
}
