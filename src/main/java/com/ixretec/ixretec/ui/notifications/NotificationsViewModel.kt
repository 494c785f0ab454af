/*
 * Supplies a notifications screen with a notification list and the current company's open signup
 * requests, each exposed as LiveData and driven by one reload flag. Setting the flag re-queries
 * notifications directly, and re-queries signup requests through a merged query that also follows
 * company changes from the account flow. Marking notifications read and accepting or rejecting
 * signup requests go straight to the repositories, which return the results.
 */
package com.ixretec.ixretec.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.NotificationRepository
import app.repository2.SignupRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AssignRole
import com.ixretec.ixretec.api.model.EditSignupRequest
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.model.Role
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.model.SignupRequestStatus
import com.ixretec.ixretec.mvp.Resource

class NotificationsViewModel(
    private val repository: NotificationRepository,
    private val accountRepository: AccountRepository,
    private val signUpRepository: SignupRepository,
) : ViewModel() {
    /**
     * Pairs the reload flag with a company id, and a query whose id is null makes no repository
     * call.
     */
    data class SignupRequestQuery(val reload: Boolean, val companyId: String?)

    val notifications: LiveData<Resource<List<Notification>>>
    /**
     * This starts without a value, so notifications emits nothing until setReload is called.
     */
    private val reload = MutableLiveData<Boolean>()

    /**
     * Open signup requests overview
     */
    private val signupRequestQuery = MediatorLiveData<SignupRequestQuery>()
    val signupRequests: LiveData<Resource<List<SignupRequest>>>

    init {
        this.notifications = Transformations.switchMap(reload) { input -> repository.getNotifications(input!!) }

        /**
         * Seeding a value here keeps the !! reads in both source callbacks from meeting null.
         */
        signupRequestQuery.value = SignupRequestQuery(false, null)
        signupRequestQuery.addSource(reload) {
            // Keeps the last company id, so reload true with company c1 gives
            // SignupRequestQuery(true, c1).
            signupRequestQuery.value = SignupRequestQuery(it, signupRequestQuery.value!!.companyId)
        }
        /**
         * The company flow is collected in the ViewModel's scope, and a null company clears the
         * id.
         */
        signupRequestQuery.addSource(accountRepository.getFullCompanyFlow().asLiveData(viewModelScope.coroutineContext)) {
            signupRequestQuery.value = SignupRequestQuery(signupRequestQuery.value!!.reload, it?.id)
        }
        signupRequests = Transformations.switchMap(signupRequestQuery) {
            if (it.companyId != null) {
                signUpRepository.getOpenSignupRequests(it.companyId, it.reload)
            } else {
                // Without a company id, LiveDataUtils.absent is returned in place of a repository
                // call.
                LiveDataUtils.absent<Resource<List<SignupRequest>>>()
            }
        }
    }

    suspend fun fetchSignupRequest(id: String): SignupRequest {
        return signUpRepository.getSignupRequest(id)
    }

    fun setReload(reload: Boolean) {
        this.reload.value = reload
    }

    fun markAllRead(): LiveData<Resource<Void>> {
        return repository.markNotificationsRead()
    }

    fun completeSignupRequest(
        request: SignupRequest,
        roles: List<AssignRole>,
        rights: Account.RightsEnum,
    ): LiveData<Resource<Void>> {
        // Completion sends status, roles and rights together, while rejection sends only the
        // status.
        return signUpRepository.acceptOrDenySignupRequest(
            request, EditSignupRequest(
                SignupRequestStatus.SIGNUP_COMPLETED, roles = roles, rights = rights
            )
        )
    }

    fun rejectSignupRequest(request: SignupRequest): LiveData<Resource<Void>> {
        return signUpRepository.acceptOrDenySignupRequest(
            request, EditSignupRequest(SignupRequestStatus.SIGNUP_REJECTED)
        )
    }

    /**
     * Roles are fetched for the id of the community the request targets.
     */
    suspend fun getCommunityRoles(request: SignupRequest): List<Role> {
        return signUpRepository.getRoles(request.toCommunity.id)
    }


}
