package com.ixretec.ixretec.ui.login.sign_up

import android.view.View
import androidx.fragment.app.Fragment
import auth.AuthManager
import javax.inject.Inject

/**
 * Base of the log-in and sign-up screens that act on the app's account: they get the [AuthManager].
 */
abstract class AuthBaseActivity : Fragment() {
    @Inject
    lateinit var authManager: AuthManager

    /** Shows [loader] while [loading] and keeps [root] from taking input meanwhile. */
    protected fun setLoading(root: View, loader: View, loading: Boolean) {
        loader.visibility = if (loading) View.VISIBLE else View.GONE
        root.isEnabled = !loading
    }
}
