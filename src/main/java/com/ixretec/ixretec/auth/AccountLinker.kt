/*
 * Links an existing system account to the auth manager when the manager has none of the app's
 * account type, so an account that was configured but never linked becomes usable.
 */
package com.ixretec.ixretec.auth

import android.accounts.AccountManager
import android.content.Context
import auth.AuthManager
import com.chainelsbv.ixretec.cmu.R

object AccountLinker
{
    val linker = AccountLinkerHelper()

    class AccountLinkerHelper
    {
        /**
         * Verifies an account is linked to the app.
         */
        fun ensureAccountLinked(authManager: AuthManager, context: Context)
        {
            if (authManager.getAccount(context.getString(R.string.account_type)) == null)
            {
                val accountManager = AccountManager.get(context.applicationContext)
                // Only the first account of this type is examined, and getOrNull yields null when
                // the device has none.
                val ixretecAccount = accountManager.getAccountsByType(context.getString(R.string.account_type)).getOrNull(0)

                // An account whose name differs from the app name is left unlinked.
                if (ixretecAccount != null && ixretecAccount.name == context.getString(R.string.app_name))
                    authManager.addAccount(ixretecAccount.type, ixretecAccount.name) // account was configured, but not linked
            }
        }

    }
}
