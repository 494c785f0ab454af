package app.repository2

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
  : PageBasedRemoteMediator<Reply, Reply>(db, "submission_replies", maxCount) {

  override suspend fun fetchPage(page: Int, pageSize: Int) =
    requestsApi.getReplies(submissionId, page)

  override suspend fun insertItems(items: List<Reply>) {
    database.replyDao().insertReplies(items.map { it.copy(submissionId = submissionId) })
  }

  override suspend fun clearCachedItems() = database.replyDao().clearReplies(submissionId)

  override fun toItems(items: List<Reply>) = items
}
