/*
 * Wraps the signup API and the signup-request DAO behind LiveData resources and suspend calls.
 * Most one-shot actions are network-only resources whose results are not cached. Open signup
 * requests use a network-bound resource: it serves the DAO's observed list and fetches from the
 * API when that list is empty or a refresh is forced. Accepting or denying a request also writes
 * to the DAO on the disk executor. Single requests are read from the DAO, so they are available
 * only once a fetch has stored them.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.dao.BaseSignupRequestDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.CreateAccount
import com.ixretec.ixretec.api.model.EditSignupRequest
import com.ixretec.ixretec.api.model.EmailConfirmToken
import com.ixretec.ixretec.api.model.Role
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.model.SignupValidationRequest
import com.ixretec.ixretec.api.model.SignupValidationResult
import com.ixretec.ixretec.api.services.SignupApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import retrofit2.Response

class SignupRepository(
        private val signupApi: SignupApi,
        private val signupDao: BaseSignupRequestDao,
        private val appExecutors: AppExecutors) {

    fun acceptOrDenySignupRequest(
            originalSignupRequest: SignupRequest,
            editedSignupRequest: EditSignupRequest
    ): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return signupApi.editSignupRequest(originalSignupRequest.id, editedSignupRequest)
            }

            /**
             * Keeps the base handling, then hands the DAO update to the disk executor instead of
             * running it inline.
             */
            override fun saveCallResult(value: Void?) {
                super.saveCallResult(value)
                appExecutors.diskIO().execute {
                    // The row written is originalSignupRequest as passed in, not the
                    // editedSignupRequest sent to the server.
                    signupDao.updateSignupRequest(originalSignupRequest)
                }
            }
        }.asLiveData
    }

    fun getOpenSignupRequests(id: String, forceRefresh: Boolean): LiveData<Resource<List<SignupRequest>>> {
        return object : NetworkBoundResource<List<SignupRequest>, List<SignupRequest>>(appExecutors) {
            override fun saveCallResult(item: List<SignupRequest>) {
                signupDao.insertSignupRequests(item)
            }

            override fun shouldFetch(data: List<SignupRequest>?): Boolean {
                // Fetches when the cache is null or empty, or whenever forceRefresh is true. For
                // example, a cached list of three with forceRefresh false is served without a
                // network call.
                return data == null || data.isEmpty() || forceRefresh
            }

            override fun loadFromDb(): LiveData<List<SignupRequest>> {
                return signupDao.observeSignupRequests()
            }

            override fun createCall(): Call<List<SignupRequest>> {
                return signupApi.getOpenSignupRequests(id, "account.contact")
            }
        }.asLiveData
    }

    fun createAccount(account: CreateAccount): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return signupApi.createAccount(account)
            }
        }.asLiveData
    }

    /**
     * Returns what the DAO holds for this id and never calls the API.
     */
    suspend fun getSignupRequest(id: String): SignupRequest {
        return signupDao.fetchSignupRequest(id)
    }

    /**
     * Like createAccount, confirmEmailToken and resendEmailConfirmation, this is network-only. Its
     * outcome arrives through the returned LiveData and nothing is cached.
     */
    fun verifyEmail(request: SignupValidationRequest): LiveData<Resource<SignupValidationResult>> {
        return object : NetworkOnlyResource<SignupValidationResult>() {
            override fun createCall(): Call<SignupValidationResult> {
                return signupApi.verifyEmailExists(request)
            }
        }.asLiveData
    }

    fun confirmEmailToken(token: EmailConfirmToken): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return signupApi.confirmEmailToken(token)
            }
        }.asLiveData
    }

    fun resendEmailConfirmation(): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return signupApi.resendEmailConfirmation()
            }
        }.asLiveData
    }

    suspend fun getRoles(communityId: String): List<Role> {
        // Always passes true as the second argument, and callers cannot change it.
        return signupApi.getRoles(communityId, true)
    }

    /**
     * Returns the raw Response, so the caller must check whether it succeeded. The cached requests
     * in the DAO are not touched here.
     */
    suspend fun deleteSignupRequest(reqId: String): Response<Void> {
        return signupApi.deleteSignupRequest(reqId)
    }
}
