/*
 * Serves request forms, submissions and replies by reading from the local database and fetching
 * from RequestFormsApi, with network results written back so that database observers pick them up.
 * Forms go through a NetworkBoundResource LiveData, and submission and reply lists are Paging
 * flows, some backed by a remote mediator that fills the database. Single-submission calls are
 * suspend functions returning Resource. refreshSubmission is the shared write path: editSubmission
 * and updateWorkflowStatus call it after a successful request, and the getSubmission variants call
 * it when no local row exists.
 */
package app.repository2

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.dao.AccountDao
import app.dao.RequestFormDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.CreateRequestSubmission
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.UpdateWorkflowStatus
import com.ixretec.ixretec.api.services.RequestFormsApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Call

class RequestFormsRepository(
    private val accountDao: AccountDao,
    private val requestFormsApi: RequestFormsApi,
    private val db: IxretecDatabase,
    private val appExecutors: AppExecutors
) {
    /**
     * Taken once from the same database instance that is later handed to the remote mediators, so
     * DAO reads and mediator writes hit the same tables.
     */
    private val requestFormDao: RequestFormDao = db.requestFormDao();

    fun getForms(serviceId: String, forceRefresh: Boolean): LiveData<Resource<List<RequestForm>>> {
        return object : NetworkBoundResource<List<RequestForm>, List<RequestForm>>(appExecutors) {
            override fun createCall(): Call<List<RequestForm>> = requestFormsApi.getForms(serviceId, "permissions")

            override fun loadFromDb(): LiveData<List<RequestForm>> = requestFormDao.observeFormsLive(serviceId)

            override fun saveCallResult(items: List<RequestForm>) {
                requestFormDao.replaceForms(items, serviceId)
            }

            /**
             * Cached forms are served without a request unless the list is null or empty, or
             * forceRefresh is set; for example, 3 cached forms with forceRefresh false means no
             * fetch. A fetch result replaces the stored forms for this serviceId.
             */
            override fun shouldFetch(data: List<RequestForm>?): Boolean {
                return data == null || data.isEmpty() || forceRefresh
            }
        }.asLiveData
    }

    fun observeRequestForm(id: String) = requestFormDao.observeForms(id)

    /**
     * On success the response body is not used; the submission is fetched again through
     * refreshSubmission and that Resource is returned. A non-success response or a thrown
     * exception becomes an error Resource with null data, built by ApiResponse.
     */
    suspend fun editSubmission(submissionId: String, createRequestSubmission: CreateRequestSubmission): Resource<RequestSubmission> {
        return try {
            val response = requestFormsApi.editSubmission(submissionId, createRequestSubmission)
            if (response.isSuccessful) {
                refreshSubmission(submissionId)
            } else {
                Resource.factory.error(ApiResponse<RequestSubmission>(null, response).error!!, null)
            }
        } catch (t: Throwable) {
            Resource.factory.error(ApiResponse<RequestSubmission>(t).error!!, null)
        }
    }

    suspend fun createSubmission(formId: String, createRequestSubmission: CreateRequestSubmission): Resource<RequestSubmission> {
        return try {
            val response = requestFormsApi.createSubmission(formId, createRequestSubmission)
            if (response.isSuccessful) {
                // The created submission is flagged as the user's own before it is inserted, so it
                // is stored like the flagged copy written by refreshSubmission.
                val body = response.body()!!.apply { isMySubmission = true }
                requestFormDao.insertSubmission(body)
                Resource.factory.success(body)
            } else {
                Resource.factory.error(ApiResponse<RequestSubmission>(null, response).error!!, null)
            }
        } catch (t: Throwable) {
            Resource.factory.error(ApiResponse<RequestSubmission>(t).error!!, null)
        }
    }

    /**
     * With pageSize 5, the Pager loads and prefetches 20 rows at a time while the mediator is
     * given 5. The paging source receives only whether a query exists, not the query text, which
     * goes to the mediator.
     */
    fun pageSubmissionsWithQuery(serviceId: String, query: String?): Flow<PagingData<RequestSubmission>> {
        val pagingSourceFactory = {  requestFormDao.mySubmissionsPagingSource(serviceId, query != null)}
        val pageSize = 5
        return Pager<Int, RequestSubmission>(
            config = PagingConfig(
                pageSize = pageSize*4,
                prefetchDistance = pageSize*4,
                enablePlaceholders = false
            ),
            remoteMediator = RequestSubmissionPager(serviceId, requestFormsApi, query, db, pageSize),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    /**
     * No remote mediator, so this pages only rows that other calls have already stored.
     */
    fun pageSubmissions(serviceId: String): Flow<PagingData<RequestSubmission>> {
        val pagingSourceFactory = {  requestFormDao.submissionsPagingSource(serviceId)}
        return Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = false
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    fun pageFilteredSubmissions(serviceId: String, query: String?): Flow<PagingData<RequestSubmission>> {
        // The paging source gets a limit of 5 and the mediator a page size of 5, while the Pager
        // asks for pages of 20.
        val pagingSourceFactory = {  requestFormDao.limitedSubmissionsPagingSource(serviceId, query != null, 5)}
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            remoteMediator = RequestSubmissionPager(serviceId, requestFormsApi, query, db, 5),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    /**
     * The local lookup runs once when the flow is collected. If the row is missing, the refresh is
     * awaited first so the observed flow starts after any fetched row has been written; a failed
     * refresh writes nothing, and the flow then emits whatever the DAO holds.
     */
    fun getSubmission(id: String):Flow<RequestSubmission?> = flow {
        val localSub = requestFormDao.findSubmissionId(id);
        if(localSub == null){
            val remoteSub = refreshSubmission(id)
        }
        val flow = requestFormDao.observeSubmission(id);
        emitAll(flow)
    }

    /**
     * Same missing-row refresh as getSubmission, but returns a single read instead of observing.
     */
    suspend fun getSubmissionSuspend(id: String):RequestSubmission? {
        val localSub = requestFormDao.findSubmissionId(id);
        if(localSub == null){
            val remoteSub = refreshSubmission(id)
        }
        val requestSubmission = requestFormDao.getSubmission(id);
        return requestSubmission;
    }



    /**
     * Placeholders are on and prefetchDistance is 0, so the next page is requested only when the
     * last loaded item is reached; the first load is 5 rows, the same as later pages.
     */
    fun pageReplies(submissionId: String): Flow<PagingData<Reply>>  {
        val pagingSourceFactory = {  db.replyDao().repliesPagingSource(submissionId)}
        return Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = true,
                prefetchDistance = 0,
                initialLoadSize = 5
            ),
            pagingSourceFactory = pagingSourceFactory,
            remoteMediator = SubmissionRepliesBoundary(submissionId, requestFormsApi, db)
        ).flow
    }

    /**
     * Writes the submission twice when it belongs to the active company: once with isMySubmission
     * false and once as a copy with it true. With no stored account, activeCompany is null and the
     * comparison decides whether the second row is written. When ApiResponse yields no error, a
     * NETWORK_ERROR ApiError is used, so the error branch always carries an error.
     */
    suspend fun refreshSubmission(submissionId: String):Resource<RequestSubmission> {
        try {
            val response = requestFormsApi.getSubmission(submissionId,"submission_answers,approval_flow,permissions")
            if(response.isSuccessful){
                val account = accountDao.getMyAccount()
                val body = response.body()!!.apply {
                        isMySubmission = false
                }
                requestFormDao.upsertSubmission(body)
                if(body.company.id == account?.activeCompany) {
                    val mine = body.copy().apply {
                        isMySubmission = true
                    }
                    requestFormDao.upsertSubmission(mine)
                }
                return Resource.factory.success(body)
            }
            else{
                val error = ApiResponse<RequestSubmission>(null, response).error
                return Resource.factory.error(error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
            }
        }
        catch (t: Throwable) {
            val error = ApiResponse<RequestSubmission>(t).error
            return Resource.factory.error(error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
        }
    }

    /**
     * Local-only pager over formsPagingSource; nothing here fetches from the network.
     */
    fun pageSubmissionsForService(serviceId: String): Flow<PagingData<RequestSubmission>> {
        return Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { requestFormDao.formsPagingSource(serviceId) }
        ).flow
    }

    fun saveReply(submissionId: String, reply: CreateReply): LiveData<Resource<Reply>> {
        return object : NetworkOnlyResource<Reply>() {
            override fun createCall(): Call<Reply> = requestFormsApi.saveReply(submissionId, reply)
            /**
             * After the base handling, a non-null reply is tagged with submissionId as ownerId and
             * inserted on the disk executor, so a reply pager for that submission can show it. The
             * LiveData result does not wait for this insert, and a null reply writes nothing.
             */
            override fun saveCallResult(data: Reply?) {
                super.saveCallResult(data)
                if(data != null) {
                    appExecutors.diskIO().execute {
                        data.ownerId = submissionId
                        db.replyDao().insertReplies(data)
                    }
                }
            }
        }.asLiveData
    }


    /**
     * A successful status change is followed by refreshSubmission, so the caller receives the
     * refetched submission rather than the status response. Failures map to error Resources in the
     * same way as editSubmission.
     */
    suspend fun updateWorkflowStatus(submissionId: String, statusRequest: UpdateWorkflowStatus):Resource<RequestSubmission> {
        try {
            val response = requestFormsApi.updateSubmissionStatus(submissionId, statusRequest)
            if(response.isSuccessful){
                return refreshSubmission(submissionId)
            }
            else{
                return Resource.factory.error(ApiResponse(null, response).error!!, null)
            }
        }
        catch (t: Throwable) {
            return Resource.factory.error(ApiResponse<Void>(t).error!!, null)
        }
    }

}
