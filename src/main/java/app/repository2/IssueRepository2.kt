package app.repository2

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.dao.IssueCache
import app.navigation.directions.AppExecutors
import app.paging.IssueRemoteMediator
import app.paging.IssuesPagingSource
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.AddAttachments
import com.ixretec.ixretec.api.model.EditAssignee
import com.ixretec.ixretec.api.model.EditAssignees
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueStatus
import com.ixretec.ixretec.api.model.IssueStatusUpdate
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.IssueV2Request
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IssueRepository2(
    private val issueApi: IssueReportingApi,
    private val issueDao: IssueCache,
    private val db: IxretecDatabase,
    private val appExecutors: AppExecutors
) {

    /**
     * Save an issue. If successful, insert the returned issue into our cache twice
     * (once flagged as the user's own issue and once unflagged).
     */
    fun saveIssue(groupId: String, issue: IssueV2Request): LiveData<Resource<IssueV2>> {
        return object : NetworkOnlyResource<IssueV2>() {
            override fun createCall() = issueApi.saveIssue(groupId, issue)

            override fun saveCallResult(value: IssueV2?) {
                super.saveCallResult(value)
                appExecutors.diskIO().execute {
                    value!!.isMyIssue = true
                    issueDao.insertIssueIfAbsent(value)
                    value.isMyIssue = false
                    issueDao.insertIssueIfAbsent(value)
                }
            }
        }.asLiveData
    }

    /**
     * Get an issue and optionally bust the cache.
     */
    fun getIssue(id: String, forceRefresh: Boolean): LiveData<Resource<IssueV2>> {
        return object : NetworkBoundResource<IssueV2, IssueV2>(appExecutors) {
            override fun createCall(): Call<IssueV2> {
                return issueApi.getIssue(
                    id,
                    "latest_replies," +
                        "latest_interested," +
                        "latest_registered," +
                        "poll.latest_votes," +
                        "survey.questions," +
                        "survey.latest_submissions"
                )
            }

            override fun saveCallResult(item: IssueV2) {
                issueDao.insertIssueIfAbsent(item)
            }

            override fun shouldFetch(v: IssueV2?): Boolean {
                return v == null || forceRefresh
            }

            override fun loadFromDb(): LiveData<IssueV2> {
                return issueDao.observeIssue(id)
            }
        }.asLiveData
    }

    /**
     * Get an issue and block until the server responds. Returns null when the request
     * fails or is unsuccessful.
     */
    fun fetchIssue(id: String): IssueV2? {
        return try {
            val response = issueApi.getIssue(
                id,
                "latest_replies," +
                    "latest_interested," +
                    "latest_registered," +
                    "poll.latest_votes," +
                    "survey.questions," +
                    "survey.latest_submissions"
            ).execute()
            if (response.isSuccessful) response.body() else null
        } catch (ex: IOException) {
            null
        }
    }

    /**
     * Get issues as a Flow of paging data. Filtered queries are loaded straight from the
     * network; otherwise issues are served from the cache backed by a remote mediator.
     */
    fun getIssuesPaged(query: IssueQuery): Flow<PagingData<IssueV2>> {
        val config = PagingConfig(pageSize = 20,
            prefetchDistance = 10,
            enablePlaceholders = false,
            initialLoadSize = 20)

        val cachedSourceFactory = { issueDao.issuesPagingSource(query.filters.myIssues) }

        return if (query.filters.hasFilters())
            Pager(config = config, pagingSourceFactory = { IssuesPagingSource(issueApi, query) }).flow
        else
            Pager(config = config, remoteMediator = IssueRemoteMediator(query, issueApi, db), pagingSourceFactory = cachedSourceFactory).flow
    }

    /**
     * Refresh an issue in the cache.
     */
    fun refreshIssue(id: String) {
        issueApi.getIssue(
            id,
            "latest_replies," +
                "latest_interested," +
                "latest_registered," +
                "poll.latest_votes," +
                "survey.questions," +
                "survey.latest_submissions")
            .enqueue(object : Callback<IssueV2> {
                override fun onResponse(call: Call<IssueV2>, response: Response<IssueV2>) {
                    if (response.isSuccessful) {
                        appExecutors.diskIO().execute {
                            response.body()?.let { issueDao.insertIssueIfAbsent(it) }
                        }
                    }
                }

                override fun onFailure(call: Call<IssueV2>, t: Throwable) {
                }
            })
    }

    /**
     * Remove an issue from the cache and load it from the server again.
     */
    fun deleteMessage(id: String) {
        appExecutors.diskIO().execute {
            issueDao.deleteIssue(id)
            refreshIssue(id)
        }
    }

    /**
     * Add attachments to an issue.
     */
    fun addAttachments(issue: IssueV2, files: List<File>): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall() = issueApi.addAttachments(issue.id, AddAttachments(files))

            override fun saveCallResult(value: Void?) {
                super.saveCallResult(value)
                refreshIssue(issue.id)
            }
        }.asLiveData
    }

    /**
     * Get issue categories. Cache the result and bust the cached value if [forceRefresh] is true. When [parentId] is provided,
     * the LiveData that observes the change returns the children of [parentId]. Otherwise, all categories in the local cache
     * are returned, including children of any category.
     */
    fun getCategories(communityId: String, parentId: String?, forceRefresh: Boolean) : LiveData<Resource<List<IssueCategory>>> {
        return object : NetworkBoundResource<List<IssueCategory>, List<IssueCategory>>(appExecutors) {
            override fun saveCallResult(categoryList: List<IssueCategory>) {
                categoryList.forEach { cat -> cat.hasChildren = categoryList.any { p -> p.parentId == cat.id } }
                issueDao.replaceCategories(categoryList)
            }

            override fun shouldFetch(data: List<IssueCategory>?): Boolean {
                return data == null || forceRefresh
            }

            override fun loadFromDb(): LiveData<List<IssueCategory>> {
                return if (parentId == null) issueDao.observeAllCategories()
                else issueDao.observeCategoriesByParent(parentId)
            }

            override fun createCall(): Call<List<IssueCategory>> {
                return issueApi.getIssueCategories(communityId)
            }
        }.asLiveData
    }

    /**
     * Update the status of an issue.
     */
    fun updateStatus(issue: IssueV2, status: IssueStatus): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall() = issueApi.updateStatus(issue.id, IssueStatusUpdate(status))

            override fun saveCallResult(value: Void?) {
                super.saveCallResult(value)
                refreshIssue(issue.id)
            }
        }.asLiveData
    }

    /**
     * Update the assignees of an issue.
     */
    fun editAssignees(issue: IssueV2, files: List<EditAssignee>): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall() = issueApi.editAssignees(issue.id, EditAssignees(files))

            override fun saveCallResult(value: Void?) {
                super.saveCallResult(value)
                refreshIssue(issue.id)
            }
        }.asLiveData
    }

    companion object {
    }
}
