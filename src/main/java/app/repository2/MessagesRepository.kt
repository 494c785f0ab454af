/*
 * Provides a message's replies as paged data and posts new replies. RepliesSource fetches replies
 * into the database while the Pager reads them back through the reply DAO. A saved reply is
 * written into the same DAO.
 */
package app.repository2

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.IssueReportingApi
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import app.dao.CompleteMessageDao
import app.dao.ReplyDao
import app.navigation.directions.AppExecutors
import kotlinx.coroutines.flow.Flow
import app.repository.NetworkOnlyResource
import retrofit2.Call

class MessagesRepository(private val appExecutors: AppExecutors, private val messagesApi: MessagesApi, private val issuesApi: IssueReportingApi,
                         private val repliesDao: ReplyDao, private val messagesDao: CompleteMessageDao, private val db: IxretecDatabase) {

@OptIn(ExperimentalPagingApi::class)
fun pagedReplies(msgId: String): Flow<PagingData<Reply>> {
    // Five replies per page with a prefetch distance of zero, so the next page is requested only
    // once the last loaded reply is reached.
    return Pager(
        config = PagingConfig(pageSize = 5, prefetchDistance = 0, enablePlaceholders = true, initialLoadSize = 5),
        remoteMediator = RepliesSource(msgId, messagesApi, db),
        pagingSourceFactory = { repliesDao.getRepliesPagingSource(msgId) }
    ).flow
}

// Ids starting with "37" are issues: their replies are saved through the issue reporting API
private fun selectSaveCall(msgId: String, reply: CreateReply) =
    if (msgId.startsWith("37")) issuesApi.saveReply(msgId, reply) else messagesApi.saveReply(msgId, reply)

fun saveReply(msgId: String, reply: CreateReply): LiveData<Resource<Reply>> = object : NetworkOnlyResource<Reply>() {

    override fun createCall(): Call<Reply> = selectSaveCall(msgId, reply)

    override fun saveCallResult(item: Reply?) {
        // The base class handles the result first. The database work below then runs on the disk
        // executor, off the calling thread.
        super.saveCallResult(item)
        if (item != null)
            appExecutors.diskIO().execute {
                // The reply is tagged with the message id before it is stored, and the cached
                // message with that id is deleted afterwards.
                item.ownerId = msgId
                repliesDao.insertMany(item)
                messagesDao.deleteById(msgId)
            }

    }

}.asLiveData

}
