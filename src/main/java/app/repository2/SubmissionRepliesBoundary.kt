/*
 * Feeds the page-based remote mediator with replies to one submission. The replies are stored
 * through the reply DAO under the submission's id, which is also the key used to clear them.
 */
package app.repository2

import retrofit2.Response
import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.RequestFormsApi
import com.ixretec.ixretec.db.IxretecDatabase

/**
 * Boundary instance for fetching Replies to a Submission.
 */
class SubmissionRepliesBoundary(
  private val submissionId: String,
  private val requestsApi: RequestFormsApi,
  db: IxretecDatabase,
  maxCount: Int? = null)
  : PageBasedRemoteMediator<List<Reply>, Reply>(db, "submission_replies", maxCount) {

  override suspend fun fetchPage(page: Int, pageSize: Int) =
    requestsApi.getReplies(submissionId, page)

  override suspend fun insertItems(items: List<Reply>) {
    // Each reply is copied with ownerId set to submissionId before insertion, so
    // deleteReplies(submissionId) matches the rows written here.
    db.replyDao().insertList(items.map { it.copy(ownerId = submissionId) })
  }

  override suspend fun clearCachedItems() = db.replyDao().deleteReplies(submissionId)

  /**
   * There is no mapping step, because the API already returns Reply. Ownership is assigned in
   * insertItems instead.
   */
  override fun toItems(items: List<Reply>) = items
}
