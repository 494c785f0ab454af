/*
 * Serves member accounts and company profiles as LiveData Resources backed by local caches, each
 * built on NetworkBoundResource. loadFromDb observes the cache, and shouldFetch asks the API when
 * the cached value is null or forceRefresh is set. saveCallResult maps the response into cache
 * entities, which the observed queries then deliver. cacheAccount writes an account to the cache
 * directly, with no request.
 */
package app.repository2

import androidx.lifecycle.LiveData
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.MemberAccount
import com.ixretec.ixretec.api.model.MemberCompanyEntity
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.api.services.CompanyApi
import com.ixretec.ixretec.mvp.Resource
import app.dao.MemberAccountCache
import app.dao.MemberCompanyDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import retrofit2.Call

class MembersRepository2(private val appExecutors: AppExecutors, private val membersDao: MemberCompanyDao, private val companyApi: CompanyApi,
                         private val accountApi: AccountApi, private val accountDao: MemberAccountCache) {

fun getAccountsOfCompany(companyId: String, forceRefresh: Boolean): LiveData<Resource<List<MemberAccount>>> {
    return object : NetworkBoundResource<List<MemberAccount>, List<Account>>(appExecutors) {

        override fun createCall(): Call<List<Account>> {
            // Accounts are requested with the "roles" argument, and their roles are carried into
            // the cached entries.
            return companyApi.getAccounts(companyId, "roles")
        }

        override fun loadFromDb(): LiveData<List<MemberAccount>> {
            return accountDao.observeAccountsByCompany(companyId)
        }

        override fun saveCallResult(item: List<Account>)  {
            // Each account is stored under the requested companyId rather than its own active
            // company. A null companies list is stored as an empty list.
            val itemsUpdated = item.map {MemberAccount(it.id, companyId, it.name, it.email, it.contact,
                                                       it.function, it.functions, it.image, it.companies ?: arrayListOf(), it.roles)}
            accountDao.replaceAccountsForMessage(companyId, itemsUpdated)
        }

        override fun shouldFetch(data: List<MemberAccount>?): Boolean {
            return data == null || forceRefresh
        }

    }.asLiveData
}

fun getProfile(companyId: String, forceRefresh: Boolean): LiveData<Resource<MemberCompanyEntity>> {
    return object : NetworkBoundResource<MemberCompanyEntity, FullCompany>(appExecutors) {
        override fun createCall(): Call<FullCompany> = companyApi.getCompany(companyId, null)

        override fun loadFromDb(): LiveData<MemberCompanyEntity> {
            return membersDao.getMember(companyId)
        }

        override fun saveCallResult(item: FullCompany)  {
            // An already stored company keeps its chain id
            val chainId = membersDao.findCompanyChainId(companyId)
            // An update rewrites the stored row, so the entity built from the response takes the
            // stored chain id first. A company not yet stored is inserted as a new row.
            if (chainId != null) {
                val companyUpdate = MemberCompanyEntity(item)
                companyUpdate.chainId = chainId
                membersDao.update(companyUpdate)
            } else membersDao.insert(MemberCompanyEntity(item))
        }

        override fun shouldFetch(data: MemberCompanyEntity?): Boolean {
            return data == null || forceRefresh
        }

    }.asLiveData
}

fun getAccount(accountId: String, forceRefresh: Boolean): LiveData<Resource<MemberAccount>> {
        return object : NetworkBoundResource<MemberAccount, Account>(appExecutors) {

            override fun createCall(): Call<Account> = accountApi.getAccount(accountId, "roles")

            override fun loadFromDb(): LiveData<MemberAccount?> {
                return accountDao.observeAccount(accountId)
            }

            override fun saveCallResult(item: Account)  {
                // Unlike the per-company list, a single account is stored under its own
                // activeCompany.
                val itemUpdated = MemberAccount(item.id, item.activeCompany, item.name,
                                                item.email, item.contact, item.function, item.functions,
                                                item.image, item.companies ?: arrayListOf(), item.roles)
                accountDao.insertAccount(itemUpdated)
            }

            override fun shouldFetch(data: MemberAccount?): Boolean {
                return data == null || forceRefresh
            }

        }.asLiveData
    }

/**
 * Maps an account the same way as getAccount. As a suspend call with no request, it updates the
 * existing cache entry instead of inserting one.
 */
suspend fun cacheAccount(item: Account) {
  val itemUpdated = MemberAccount(item.id, item.activeCompany, item.name,
                          item.email, item.contact, item.function, item.functions,
                          item.image, item.companies ?: arrayListOf(), item.roles)
  accountDao.updateAccount(itemUpdated)
}

}
