/*
 * Tracks whether the user has authenticated recently. The state is kept in LiveData, and the time
 * of the last success is kept in preferences. Because of that stored time, a new instance counts
 * as authenticated again within the timeout. verifyCredentials only forwards to the repository and
 * does not change the state.
 */
package com.ixretec.ixretec.ui.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixretec.ixretec.api.model.VerifyCredentials
import com.ixretec.ixretec.api.model.VerifyResult
import com.ixretec.ixretec.mvp.Resource
import preferences.getPreference
import preferences.putPreference
import app.repository2.AccountRepository

class ServiceAuthenticationViewModel(
    context: Application,
    private val accountRepository: AccountRepository
) : AndroidViewModel(context) {
    private val state = MutableLiveData<AuthenticationState>()

    init {
        checkAuthentication()
    }

    private fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    private fun lastAuthTime(): Long {
        // A missing preference gives 0, so the elapsed time equals the current epoch time, which
        // is far above the timeout.
        return getPreference(getApplication<Application>(), LAST_AUTH_TIME_KEY, Long::class.java) ?: 0L
    }

    fun setAuthenticated() {
        state.value = AuthenticationState.AUTHENTICATED
        putPreference(getApplication<Application>(), LAST_AUTH_TIME_KEY, System.currentTimeMillis())
    }

    /**
     * With the 900000 ms timeout, a success stored 600000 ms ago gives 600000 < 900000 and
     * AUTHENTICATED; at exactly 900000 ms it gives UNAUTHENTICATED.
     */
    fun checkAuthentication() {
        // a previous authentication stays valid for a limited time
        state.value = if (currentTime() - lastAuthTime() < AUTHENTICATION_TIMEOUT_MS) {
            AuthenticationState.AUTHENTICATED
        } else {
            AuthenticationState.UNAUTHENTICATED
        }
    }

    fun getAuthenticationState(): LiveData<AuthenticationState> {
        return state
    }

    /**
     * Only the state changes; the stored time stays, so a later checkAuthentication within the
     * timeout sets AUTHENTICATED again.
     */
    fun resetAuthentication() {
        state.value = AuthenticationState.UNAUTHENTICATED
    }

    fun verifyCredentials(email: String, password: String): LiveData<Resource<VerifyResult>> {
        return accountRepository.verifyCredentials(VerifyCredentials(email, password))
    }

    enum class AuthenticationState {
        UNAUTHENTICATED,
        AUTHENTICATED,
        INVALID_AUTHENTICATION
    }

    companion object {
        private const val LAST_AUTH_TIME_KEY = "service.lastAuthTime"
        private const val AUTHENTICATION_TIMEOUT_MS = 900000L
    }
}
