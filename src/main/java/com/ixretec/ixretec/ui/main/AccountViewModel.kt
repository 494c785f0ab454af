package com.ixretec.ixretec.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.NotificationRepository
import app.repository2.ServiceRepository
import app.repository2.SignupRepository
import auth.AuthManager
import com.ixretec.ixretec.api.model.EmailConfirmToken
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.Welcome
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.auth.DeviceTokenManager
import com.ixretec.ixretec.mvp.Resource
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class AccountViewModel(
    app: Application,
    internal val accountRepository: AccountRepository,
    internal val notificationsRepository: NotificationRepository,
    internal val signUpRepository: SignupRepository,
    private val serviceRepository: ServiceRepository,
    internal val deviceTokenManager: DeviceTokenManager,
    internal val authManager: AuthManager
) : AndroidViewModel(app) {

    data class ServiceQuery(
        val authenticationState: AuthenticationState = AuthenticationState.UnauthenticatedState(false),
        val communityEntity: String? = null
    )

    /**
     * Subclasses are plain classes, so equality is by identity: every newly created state counts
     * as a change for distinctUntilChanged and for the comparison in services, even when kind and
     * reload flag match.
     */
    sealed class AuthenticationState(private val reload : Boolean) {
        class UnauthenticatedState(reload : Boolean) : AuthenticationState(reload)
        class AuthenticatingState() : AuthenticationState(false)
        class ReloadingState(reload : Boolean) : AuthenticationState(reload)
        class PendingState() : AuthenticationState(false)

        fun isReload() : Boolean {
            return reload
        }
    }

    private var refreshing = false

    private var sessionReady = false

    private var welcomeSeen = false

    internal val _authenticationState = MutableLiveData<AuthenticationState>()
    val authenticationStateLive = _authenticationState.distinctUntilChanged()
    val state = authenticationStateLive

    init {
        _authenticationState.value = AuthenticationState.UnauthenticatedState(false)
    }

    fun setSessionReady(ready: Boolean) {
        sessionReady = ready
    }

    fun isSessionReady() = sessionReady

    fun setWelcomeSeen(seen: Boolean) {
        welcomeSeen = seen
    }

    fun isWelcomeSeen() = welcomeSeen

    val reloadRequired = _authenticationState.map {
        it.isReload()
    }

    fun authenticate(accountType: String, tokenType: String) {
        // The interactive flow runs only when no account exists or the account still has the app
        // name; otherwise the session is treated as usable and goes straight to reloading.
        if (authManager.findAccount(accountType) == null || authManager.getAccountName(accountType) == getApplication<Application>().getString(R.string.app_name)) {
            _authenticationState.value = AuthenticationState.AuthenticatingState()
            authManager.authenticate(accountType, tokenType) { success ->
                if (success) {
                    _authenticationState.value = AuthenticationState.ReloadingState(true)
                } else {
                    _authenticationState.value = AuthenticationState.UnauthenticatedState(false)
                }
            }
        } else {
            // Keeps the current reload flag; a missing state counts as false.
            val reload = _authenticationState.value?.isReload() ?: false
            _authenticationState.value = AuthenticationState.ReloadingState(reload)
        }
    }

    fun validateSession(accountType: String, tokenType: String) = authenticate(accountType, tokenType)

    /**
     * Every ReloadingState instance starts a fresh account refresh, including the ones produced by
     * setRefreshing; all other states clear the account.
     */
    val account = _authenticationState.switchMap {
        if (it is AuthenticationState.ReloadingState) {
            viewModelScope.launch(block = AccountRefreshCoroutine(it, this@AccountViewModel))
            accountRepository.getAccountFlow().asLiveData()
        } else {
            LiveDataUtils.absent()
        }
    }

    val environments = accountRepository.getEnvironmentsFlow().distinctUntilChanged().asLiveData(viewModelScope.coroutineContext)

    private val activeEnvironmentState = accountRepository.getAccountAndEnvironmentFlow().asLiveData(viewModelScope.coroutineContext)

    val environment = EnvironmentFlow(accountRepository.getAccountAndEnvironmentFlow().distinctUntilChanged()).asLiveData(viewModelScope.coroutineContext)
    val currentEnvironment = environment

    val company = accountRepository.getFullCompanyFlow().asLiveData(viewModelScope.coroutineContext)
    val activeCompany = company
    val community = accountRepository.getCommunityFlow().asLiveData(viewModelScope.coroutineContext)

    val welcome = authenticationStateLive.switchMap {
        // The welcome is only fetched on a reload with the flag set, not on plain re-entries into
        // reloading.
        if (it is AuthenticationState.ReloadingState && it.isReload()) {
            liveData<Welcome?>(viewModelScope.coroutineContext, block = WelcomeCoroutine(this@AccountViewModel))
        } else {
            LiveDataUtils.absent()
        }
    }

    fun markWelcomeSeen() {
        viewModelScope.launch {
            accountRepository.markWelcomeSeen()
        }
    }

    fun acceptWelcome() = markWelcomeSeen()

    // Re-queries the pinned services whenever the authentication state or the active community changes
    val services = MediatorLiveData<ServiceQuery>().apply {
        // Seeded so the sources can copy from a non-null value.
        value = ServiceQuery()
        addSource(_authenticationState) {
            if (value?.authenticationState != it) {
                value = value!!.copy(authenticationState = it)
            }
        }
        addSource(activeEnvironmentState) {
            val state = it
            // Only a changed community id triggers a new copy, so environment changes within one
            // community do not re-query.
            if (value?.communityEntity != state?.environment?.communityId) {
                value = value!!.copy(communityEntity = state?.environment?.communityId)
            }
        }
    }.switchMap {
        val communityId = it.communityEntity
        // Pinned services need both a known community and a reloading session.
        if (communityId != null && it.authenticationState is AuthenticationState.ReloadingState) {
            serviceRepository.getPinnedServices(communityId, refreshing)
        } else {
            LiveDataUtils.absent()
        }
    }

    fun refresh(refresh : Boolean) {
        setRefreshing(refresh)
    }

    fun load(reload: Boolean) = refresh(reload)

    fun setRefreshing(refresh : Boolean) {
        // The flag is set before the state is replaced because the switchMaps fired by that
        // assignment read refreshing when they build their queries.
        refreshing = refresh
        // Re-emits a fresh instance of the same kind so dependent queries rerun; only Reloading
        // and Unauthenticated carry the flag, Authenticating and Pending are always false.
        _authenticationState.value = when(_authenticationState.value) {
            is AuthenticationState.ReloadingState -> AuthenticationState.ReloadingState(refresh)
            is AuthenticationState.AuthenticatingState -> AuthenticationState.AuthenticatingState()
            is AuthenticationState.UnauthenticatedState -> AuthenticationState.UnauthenticatedState(refresh)
            is AuthenticationState.PendingState -> AuthenticationState.PendingState()
            // With no state yet, nothing is emitted and only the flag changes.
            null -> null
        }
    }

    fun isRefreshing() = refreshing

    val brand = environments.map(BrandMapper()::apply)

    var unreadCount = _authenticationState.switchMap {
        if (it is AuthenticationState.ReloadingState) {
            notificationsRepository.getUnreadNotificationCount(isRefreshing())
        } else {
            LiveDataUtils.absent()
        }
    }
    val notifications get() = unreadCount

    fun registerDeviceToken() {
        // Registration is skipped unless the current state carries the reload flag.
        if (_authenticationState.value?.isReload() ?: false) {
            viewModelScope.launch {
                deviceTokenManager.registerDeviceToken()
            }
        }
    }

    fun updateAccount() {
        viewModelScope.launch {
            try {
                accountRepository.updateAccount()
            } catch (exception: Exception) {
                // Failures are ignored
            }
        }
    }

    fun reloadAccount() = updateAccount()

    fun switchEnvironment(environment: Environment) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            accountRepository.switchEnvironment(environment)
        }
    }

    fun switchCompanyLiveData(company: String): LiveData<Resource<Unit>> {
        return liveData(viewModelScope.coroutineContext) {
            emit(Resource.loading(Unit))
            try {
                accountRepository.selectActiveCompany(company)
                emit(Resource.success(Unit))
            } catch (exception: Throwable) {
                // Any failure, whatever its cause, is reported as a network error and the
                // exception itself is dropped.
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }
    }

    fun switchCompany(company: String) = switchCompanyLiveData(company)

    fun migrateName(firstName: String, lastName: String, showEmail: Boolean, showPhone: Boolean): LiveData<Resource<Unit>> {
        return liveData(viewModelScope.coroutineContext) {
            emit(Resource.loading(Unit))
            try {
                // The privacy entries store hidden flags, the inverse of the show arguments.
                accountRepository.editAccount(mapOf(
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "privacy" to listOf(
                                mapOf("field" to "email", "is_hidden" to !showEmail),
                                mapOf("field" to "phone", "is_hidden" to !showPhone)
                        )
                ))
                // The account is reloaded only after the edit succeeds; a failing edit skips it
                // and reports an error.
                accountRepository.refreshAccount()
                emit(Resource.success(Unit))
            } catch (exception: Throwable) {
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }
    }

    fun logout(accountType: String, tokenType: String) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            // Pending clears account, services and unread count while the session is torn down.
            _authenticationState.value = AuthenticationState.PendingState()
            deviceTokenManager.unregisterDeviceToken()
            authManager.unlink(accountType) {
                // The unlink callback is handled by launching back into viewModelScope, so the
                // state change runs on its main dispatcher.
                viewModelScope.launch(viewModelScope.coroutineContext) {
                    _authenticationState.value = AuthenticationState.UnauthenticatedState(false)
                    accountRepository.removeAccount()
                    // With the account removed, this restarts the interactive authentication flow.
                    authenticate(accountType, tokenType)
                }
            }
        }
    }

    fun cancelSignup(accountType: String, tokenType: String) {
        viewModelScope.launch(viewModelScope.coroutineContext) {
            // Restored if deleting the signup request fails; the device token stays unregistered
            // in that case.
            val previousState = _authenticationState.value
            _authenticationState.value = AuthenticationState.PendingState()
            deviceTokenManager.unregisterDeviceToken()
            try {
                // Without an account or a pending signup request nothing is deleted and the
                // account is still unlinked.
                accountRepository.loadMyAccount()?.signupRequest?.let { signUpRepository.deleteSignupRequest(it.id) }
            } catch (exception: Exception) {
                _authenticationState.value = previousState
                return@launch
            }
            authManager.unlink(accountType) {
                viewModelScope.launch(viewModelScope.coroutineContext) {
                    _authenticationState.value = AuthenticationState.UnauthenticatedState(false)
                    accountRepository.removeAccount()
                    authenticate(accountType, tokenType)
                }
            }
        }
    }

    fun confirmEmail(token: String) = signUpRepository.confirmEmailToken(EmailConfirmToken(token))
}
