/*
 * Pages a service's request submissions into the database for the page-based mediator base class.
 * It runs in one of two modes, chosen by whether entityId is null: all submissions, or the
 * caller's own. The mode picks the endpoint that is called, the cache key, which cached rows are
 * cleared and the isMySubmission flag stamped on every item.
 */
package app.repository2

import retrofit2.Response
import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.services.RequestFormsApi
import com.ixretec.ixretec.db.IxretecDatabase

/**
 * The key given to the base class is "request_submissions_all" when entityId is null and
 * "request_submissions_mine" otherwise.
 */
class RequestSubmissionPager(private val serviceId: String,
                             private val requestFormsApi: RequestFormsApi,
                             private val entityId: String?,
                             db : IxretecDatabase,
                             maxCount: Int?)
    : PageBasedRemoteMediator<List<RequestSubmission>, RequestSubmission>(db,
        "request_submissions_" + (if (entityId == null) "all" else "mine"),
        maxCount) {
    override suspend fun clearCachedItems() {
        // Passes entityId != null as the second argument, so the delete call gets the same mode
        // flag that toItems stamps.
        db.requestFormDao().deleteSubmissionsByService(serviceId, entityId != null)
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<RequestSubmission>> {
        // Both branches ask for the same include list and differ only in the endpoint used.
        return if (entityId == null) {
            requestFormsApi.getAllSubmissions(serviceId, page, pageSize,
                    include = "submission_answers,approval_flow,permissions")
        } else {
            requestFormsApi.getMySubmissions(serviceId,page,pageSize,"submission_answers,approval_flow,permissions")
        }
    }

    override suspend fun insertItems(items: List<RequestSubmission>) {
        db.requestFormDao().insertSubmissions(items)
    }

    /**
     * Mutates each item in place and returns the same objects; for example, with a non-null
     * entityId every item gets isMySubmission true.
     */
    override fun toItems(items: List<RequestSubmission>): List<RequestSubmission> {
        return items.map {
            it.also {
                it.isMySubmission = entityId != null
            }
        }
    }

}
