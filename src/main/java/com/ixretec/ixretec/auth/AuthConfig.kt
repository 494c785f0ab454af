package com.ixretec.ixretec.auth

import android.content.Context
import com.chainelsbv.ixretec.cmu.R

/**
 * The account type and the token type of the app's log-in, used for the authenticated requests that name none.
 */
class AuthConfig(val accountType: String, val tokenType: String) {
    companion object {
        fun fromContext(context: Context) =
            AuthConfig(context.getString(R.string.account_type), context.getString(R.string.authentication_TOKEN))
    }
}
