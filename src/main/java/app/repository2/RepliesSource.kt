/*
 * Supplies the reply steps of a page-based remote mediator for one message: fetching a page of
 * replies, storing them under that message and clearing its cached replies.
 */
package app.repository2

import retrofit2.Response
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.db.IxretecDatabase
import app.paging.PageBasedRemoteMediator

class RepliesSource(private val messageId: String, private val repliesApi: MessagesApi, db: IxretecDatabase, maxCount: Int? = null)
  : PageBasedRemoteMediator<List<Reply>, Reply>(db, "message_replies", maxCount) {

  override suspend fun clearCachedItems() {
    db.replyDao().deleteReplies(messageId)
  }

  override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Reply>> {
    return repliesApi.getRepliesSuspend(messageId, page)
  }

  override suspend fun insertItems(items: List<Reply>) {
    // Each reply is stamped with the message id as owner, the same id clearCachedItems deletes by.
    db.replyDao().insertList(items.map { it.copy(ownerId = messageId) })
  }

  override fun toItems(items: List<Reply>) = items

}
