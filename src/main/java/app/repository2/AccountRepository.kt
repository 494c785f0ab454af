/*
 * Keeps the signed-in account and its company/community environments in step between the account
 * API and the local Room tables. Flows and LiveData built once from the DAOs let callers watch the
 * stored account, the active environment and its community. updateAccount is the main write path:
 * it fetches the account and environments, picks the active one using the "startGroup" preference,
 * and stores the result in one transaction. selectActiveCompany and switchEnvironment pass through
 * it when the company changes. Password and credential calls skip the database and run through
 * NetworkOnlyResource.
 */
package app.repository2

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.room.withTransaction
import app.dao.AccountDao
import app.dao.EnvironmentDao
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AppLinks
import com.ixretec.ixretec.api.model.Brand
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.CommunityMetaData
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.PasswordForgetRequest
import com.ixretec.ixretec.api.model.PasswordResetRequest
import com.ixretec.ixretec.api.model.SwitchActiveCompany
import com.ixretec.ixretec.api.model.VerifyCredentials
import com.ixretec.ixretec.api.model.VerifyResult
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import retrofit2.Call

/**
 * The preferences hold "startGroup", the community id last chosen, which updateAccount reads and
 * may rewrite.
 */
class AccountRepository(internal val accountApi: AccountApi,
                        internal val accountDao: AccountDao,
                        internal val environmentDao: EnvironmentDao,
                        private val sharedPreferences: SharedPreferences,
                        private val db: IxretecDatabase) {

    private val accountFlow = accountDao.observeAccount().distinctUntilChanged()
    private val accountLiveData = accountDao.observeMyAccount().distinctUntilChanged()
    /**
     * mapLatest cancels an unfinished ActiveCompanyLookup when a newer environment is emitted, so
     * only the latest environment's result is delivered.
     */
    private val fullCompanyFlow = environmentDao.observeEnvironment().distinctUntilChanged().mapLatest(ActiveCompanyLookup())
    private val environmentsFlow = environmentDao.observeEnvironments()
    private val communityFlow = environmentDao.observeEnvironment().distinctUntilChanged().mapLatest { it?.community }
    private val communityLiveData = communityFlow.asLiveData()
    /**
     * combine emits whenever either source emits, using the latest value of the other. The
     * trailing distinctUntilChanged drops results equal to the previous one.
     */
    private val accountAndEnvironmentFlow = combine(accountDao.observeAccount(), environmentDao.observeEnvironment(), ActiveStateLookup()).distinctUntilChanged()


    suspend fun loadMyAccount() = accountDao.getMyAccount()

    fun getAccountFlow() = accountFlow

    fun getAccountLiveData() = accountLiveData

    /**
     * Reads one current value with first() and does not keep observing.
     */
    suspend fun getActiveCommunity(): CommunityEntity? = environmentDao.observeCommunity().first()

    fun getCommunityFlow() = communityFlow

    fun getCommunityLiveData(): LiveData<CommunityEntity?> = communityLiveData

    fun getFullCompanyFlow(): Flow<FullCompany?> = fullCompanyFlow

    fun getAccountAndEnvironmentFlow(): Flow<ActiveState?> = accountAndEnvironmentFlow

    fun getEnvironmentsFlow() = environmentsFlow

    suspend fun fetchWelcome() = accountApi.getWelcome()


    suspend fun refreshAccount() {
        updateAccount()
    }

    suspend fun markWelcomeSeen() {
        // Any failure of the call is caught and ignored.
        kotlin.runCatching { accountApi.markWelcomeSeen() }
    }

    suspend fun editAccount(fields: Map<String, Any?>) {
        // With no stored account this returns without calling the API. Errors are sent to
        // Crashlytics and not rethrown. The local account is not refreshed here.
        val account = accountDao.getMyAccount() ?: return
        try {
            accountApi.editAccount(account.id, fields)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    suspend fun removeAccount() {
        // Runs in one transaction so the account and its environments are cleared together.
        db.withTransaction {
            accountDao.deleteAccount()
            environmentDao.clearEnvironments()
        }
    }

    suspend fun selectActiveCompany(id: String) {
        // If the response body is null, updateAccount receives null and fetches the account from
        // the API itself.
        accountApi.switchActiveCompany(SwitchActiveCompany(id)).body().also {
            updateAccount(updatedAccount = it)
        }
    }

    suspend fun switchEnvironment(newEnvironment: Environment) {
        val activeEnvironment = environmentDao.observeEnvironment().first()
        // A missing active environment also counts as a different company. "startGroup" is written
        // before the switch so that updateAccount marks the chosen community active in the
        // refetched list.
        if (newEnvironment.companyId != activeEnvironment?.companyId) {
            sharedPreferences.edit().putString("startGroup", newEnvironment.communityId).apply()
            selectActiveCompany(newEnvironment.companyId)
        } else {
            environmentDao.updateEnvironment(activeEnvironment, newEnvironment)
        }
    }

    suspend fun updateAccount(updatedAccount: Account? = null):Account? {
        // A supplied account skips the account request, but the environments are always refetched.
        // A null body from either request ends the method with null before anything is stored.
        val account = updatedAccount ?: accountApi.getMyAccount("contact,privacy,roles").body() ?: return null
        val response = accountApi.getEnvironments("community.address,community.covers,community.community_meta_data,community.community_meta_data.brand,company.address")

        val startGroup = sharedPreferences.getString("startGroup", null)
        var wasActive = false
        val usedEnvironments = (response.body() ?: return null).map { envDto ->
            // Environments without a community get a placeholder community
            val community = envDto.community ?: createCommunity(envDto.company)
            // An environment is active only when its company is the account's active company and
            // its community id equals the stored "startGroup".
            val active = envDto.company.id == account.activeCompany && community.id == startGroup
            wasActive = wasActive or active
            Environment(
                    id = envDto.getId(),
                    communityId = community.id,
                    companyId = envDto.company.id,
                    community = community,
                    company = envDto.company,
                    isActive = active
                    )
        }.toMutableList()

        // Fallback when nothing matched. For example, with activeCompany "c2", startGroup "g9" and
        // environments c1/g1, c2/g2, c2/g3, index 1 becomes active and "startGroup" is rewritten
        // to "g2". If no environment belongs to the active company, none is marked active.
        if(!wasActive && usedEnvironments.count() > 0){
            val communityIndex = usedEnvironments.indexOfFirst { it.companyId == account.activeCompany }
            if (communityIndex >= 0) {
                usedEnvironments[communityIndex] = usedEnvironments[communityIndex].copy(isActive = true)
                sharedPreferences.edit().putString("startGroup", usedEnvironments[communityIndex].communityId).apply()
            }
        }


        // The account and the adjusted list go to UpdateAccountContinuation, which runs inside a
        // Room transaction.
        db.withTransaction(UpdateAccountContinuation(this, account, usedEnvironments))

        return account
    }


    companion object {
        internal val defaultId = "11"

        /**
         * Every placeholder gets the same id, defaultId, so an environment without a community
         * matches "startGroup" only when it holds that id. Its metadata and brand are fixed
         * values.
         */
        fun createCommunity(company: FullCompany) = CommunityEntity(company).apply {
            id = defaultId
            communityMetaData = CommunityMetaData(
                    slug = "none",
                    status = CommunityMetaData.CommunityStatus.LAUNCHED,
                    brand = Brand(id = "1", name = "Northwind", subdomain = "www", null, null, appLinks = AppLinks(null)),
            )
        }
    }



    fun verifyCredentials(verifyCredentials: VerifyCredentials): LiveData<Resource<VerifyResult>> {
        // Each request is wrapped in a NetworkOnlyResource whose createCall supplies the Retrofit
        // call. Its outcome is exposed as LiveData of Resource, and nothing is written to the
        // database.
        return object : NetworkOnlyResource<VerifyResult>() {
            override fun createCall(): Call<VerifyResult> {
                return accountApi.verifyCredentials(verifyCredentials)
            }
        }.asLiveData
    }

    fun forgotPassword(forgetRequest: PasswordForgetRequest): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return accountApi.forgotPassword(forgetRequest)
            }
        }.asLiveData
    }

    fun resetPassword(resetRequest: PasswordResetRequest): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return accountApi.resetPassword(resetRequest)
            }
        }.asLiveData
    }

}
