/*
 * Builds paged, cached and one-shot data streams for a community's members and quick lists. The
 * member methods pair a database-backed paging source from the search DAO with a remote mediator
 * that writes network search pages into the same database, so the UI pages only over stored rows.
 * The alarm recipient and profile searches page straight from the network without touching the
 * database. Quick lists come either from a DAO flow or from resource helpers that expose a
 * LiveData of Resource, optionally caching through the quick list DAO.
 */
package app.repository2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.dao.QuickListDao
import app.dao.SearchResultDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import androidx.lifecycle.LiveData
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import retrofit2.Call

@OptIn(ExperimentalPagingApi::class)
class MembersRepository(
    private val appExecutors: AppExecutors,
    private val communityApi: CommunityApi,
    private val quicklistDao: QuickListDao,
    private val db: IxretecDatabase,
    private val searchDao: SearchResultDao,
) {

    /**
     * Shared page size for every Pager here, given as the PagingConfig page size in each one.
     */
    private val pageSize = 20

    fun getAccountMembers(communityId: String): Flow<PagingData<ProfileListItem>> {

        // Uses the default include, so account results are requested together with their
        // companies.
        val query = MemberListQuery(communityId, type = SearchResponseType.ACCOUNTS)

        // The DAO source is created fresh on each invalidation, while the mediator fills the
        // database as the pager reaches its ends; each emitted account row is then mapped to a
        // ProfileListItem.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                this.searchDao.accountSearchPagingSource(communityId)
            },
            remoteMediator = MemberSearchPagingSource(query = query, searchApi = communityApi, db = db)
        ).flow.map { it.map { ProfileListItem.fromAccountSearchResult(it) } }
    }

    fun getEntityMembers(communityId: String, entityType: SearchResponseType): Flow<PagingData<ProfileListItem>> {

        val query = MemberListQuery(communityId, entityType)

        // The first load asks for 60 rows (20 times 3) and later loads ask for 20; mapLatest drops
        // the mapping of an older PagingData when a newer one arrives.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false,
                initialLoadSize = pageSize * 3
            ),
            pagingSourceFactory = {
                this.searchDao.companySearchPagingSourceByType(
                    communityId,
                    EntityType.fromValue(entityType.value) ?: EntityType.COMPANY
                )
            },
            remoteMediator = MembersSearchSource(query = query, searchApi = communityApi, db = db)
        ).flow.mapLatest { it.map { ProfileListItem.fromCompanySearchResult(it) } }
    }


    fun getCompanyMembers(communityId: String): Flow<PagingData<CompanySearchResult>> {

        // Overrides the default include so that company results carry their app users.
        val query = MemberListQuery(
            communityId,
            SearchResponseType.COMPANIES,
            include = "companies.object.app_users"
        )

        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = false,
                initialLoadSize = pageSize * 3,
            ),
            pagingSourceFactory = {
                this.searchDao.companySearchPagingSource(communityId)
            },
            remoteMediator = MembersSearchSource(query, communityApi, db)
        ).flow
    }

    fun getQuickLists(communityId: String): Flow<List<QuickList>> {
        return quicklistDao.observeGroups(communityId)
    }

    /**
     * Caches a single group: stored data is shown first, and the network is hit when nothing is
     * stored or the caller forces a refresh.
     */
    fun getGroup2(
        communityId: String,
        groupId: String,
        forceRefresh: Boolean,
    ): LiveData<Resource<QuickList>> {

        return object : NetworkBoundResource<QuickList, QuickList>(appExecutors) {

            override fun saveCallResult(item: QuickList) {
                // The fetched group replaces the stored one, which the observed LiveData from
                // loadFromDb then emits.
                quicklistDao.refreshGroup(item)
            }

            override fun shouldFetch(data: QuickList?): Boolean = data == null || forceRefresh

            override fun loadFromDb(): LiveData<QuickList> {
                return quicklistDao.observeGroup(groupId)
            }

            override fun createCall(): Call<QuickList> {
                return communityApi.getGroup(communityId, groupId, "image, company.address")
            }
        }.asLiveData
    }

    /**
     * Fetches the groups on every call and stores nothing, so each observer of a new LiveData
     * triggers a new request.
     */
    fun getGroups2(groupId: String, channelId: String): LiveData<Resource<List<QuickList>>> {
        return object : NetworkOnlyResource<List<QuickList>>() {
            override fun createCall(): Call<List<QuickList>> {
                return communityApi.getGroups(groupId, null, channelId)
            }
        }.asLiveData
    }

    /**
     * Pages directly from the API with the given query; each page is filtered by
     * CompanyResultFilter and then converted with CompanyToAlarmRecipient.
     */
    fun searchAlarmRecipients(query: MemberListQuery): Flow<PagingData<AlarmRecipientCompany>> {
        return Pager(
            PagingConfig(pageSize, enablePlaceholders = false),
            pagingSourceFactory = { MembersPagingSource(communityApi, query) }
        ).flow.map {
            it.filter(CompanyResultFilter()).map(CompanyToAlarmRecipient())
        }
    }

    fun searchProfiles(query: MemberListQuery): Flow<PagingData<ProfileListItem>> {
        return MappedRecipientFlow(
            Pager(
                PagingConfig(pageSize, enablePlaceholders = false),
                pagingSourceFactory = { MembersPagingSource(communityApi, query) }
            ).flow
        )
    }

    /**
     * A failing fetch skips replaceGroups, and any throwable is swallowed, so callers never see an
     * error and the stored favorite groups stay as they were.
     */
    suspend fun updateFavoriteGroups(communityId: String) {
        try {
            val groups = communityApi.getFavoriteGroups(communityId, "image,company.address")
            this.quicklistDao.replaceGroups(groups)
        } catch (_: Throwable) {
        }
    }

    /**
     * Defaults describe a logged-in search that includes account companies, with no extra query
     * parameters and no initial items.
     */
    data class MemberListQuery(
        val communityId: String,
        val type: SearchResponseType,
        val query: Map<String, String>? = null,
        val loggedIn: Boolean = true,
        val initialItems: List<SearchResultHolder<*>>? = null,
        val include: String = "accounts.object.companies",
    )

    companion object
}
