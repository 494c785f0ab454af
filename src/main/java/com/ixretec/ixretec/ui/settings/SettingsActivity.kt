/*
 * Hosts the settings screens by loading the settings navigation graph into the layout's nav host
 * fragment and linking the toolbar to it, so the title and Up arrow follow the current
 * destination.
 */
package com.ixretec.ixretec.ui.settings

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.binding.ActivitySettingsBinding
import com.chainelsbv.ixretec.cmu.R

class SettingsActivity : SettingsHiltActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Resolved lazily because the nav host fragment exists only after setContentView; the first
     * access comes from setUpNavigation, which runs after the layout is set.
     */
    private val navController: NavController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpNavigation(binding)
    }

    /**
     * Up is treated like Back, so it also pops the graph and closes the activity from its start
     * destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setUpNavigation(binding: ActivitySettingsBinding) {
        navController.setGraph(R.navigation.nav_settings)

        appBarConfiguration = AppBarConfiguration.Builder()
            .build()
        setSupportActionBar(binding.appBar.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }
}
