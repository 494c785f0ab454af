package com.ixretec.ixretec.ui.login.sign_up

import androidx.fragment.app.Fragment
import auth.AuthManager
import javax.inject.Inject

/**
 * Base of the log-in and sign-up screens that act on the app's account: they get the [AuthManager].
 */
abstract class AuthBaseActivity : Fragment() {
    @Inject
    lateinit var authManager: AuthManager
}
