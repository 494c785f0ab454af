/*
 * Hosts the login navigation graph under the sign-up theme and passes finish and activity results
 * to the fragment the nav host shows first.
 */
package com.ixretec.ixretec.ui.login

import android.content.Intent
import android.os.Bundle

import com.chainelsbv.ixretec.cmu.R

import androidx.navigation.Navigation

class NewLoginActivity : BaseLoginActivity() {

    companion object {

        private val TAG = NewLoginActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before the content view is created
        setTheme(R.style.Ixretec_Theme_TransparantStatus_SignUp)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
    }

    override fun finish() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)

        val fm = navHostFragment!!.childFragmentManager
        // Treats the first child of the nav host as the current screen; a missing host or an empty
        // child list throws here.
        val currentFragment = fm.fragments[0]

        if (currentFragment is LoginFragment) {
            // Runs before super.finish() so the login screen acts while the activity is still
            // open.
            currentFragment.sendResult()
        }

        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)

        val fm = navHostFragment!!.childFragmentManager
        val currentFragment = fm.fragments[0]

        // Only this first child fragment receives the result.
        currentFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the nav host's back stack, returning false when nothing is left to pop.
        return Navigation.findNavController(this, R.id.my_nav_host_fragment).navigateUp()
    }
}
