/*
 * Sets the layout and toolbar, installs the turnover navigation graph with the launching intent's
 * extras, and links the action bar to the nav controller. Up navigation first pops the graph. When
 * nothing is left to pop and this is the task root, it opens the parent activity instead. Each
 * start passes the intent to the notification handler.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.ActivityTurnoverBinding
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.notifications.NotificationHandler
import javax.inject.Inject

/**
 * The turnover service: hosts the turnover graph (unlock, open reports and history, reporting, report
 * sheets), started with the service's extras, which the graph's start destination gets as its arguments.
 */
class TurnoverActivity : TurnoverActivityBase() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTurnoverBinding.inflate(layoutInflater) }

    /**
     * Read only after setContentView has added the nav host fragment. Read earlier, the lookup
     * returns null and the cast throws.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        // The extras become the arguments of the start destination.
        navController.setGraph(R.navigation.nav_turnover, intent.extras)
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder().build())
    }

    override fun onSupportNavigateUp(): Boolean {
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

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so the same intent is handled again each time
        // the activity returns to the foreground.
        notificationHandler.handleIntent(intent)
    }
}
