/*
 * A coroutine body that refreshes the account through the model's repository, but only when the
 * authentication state reports a reload.
 */
package com.ixretec.ixretec.ui.main

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope

internal class AccountRefreshCoroutine(
    private val authenticationState: AccountViewModel.AuthenticationState,
    private val model: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (authenticationState.isReload()) {
            try {
                model.accountRepository.refreshAccount()
            } catch (e: Exception) {
                // Failures are recorded to Crashlytics and not rethrown, so the coroutine
                // completes normally.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.message?.let { }
            }
        }
    }
}
