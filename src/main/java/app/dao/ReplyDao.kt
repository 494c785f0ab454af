/*
 * Exposes the replies of one message as a paging source, newest first, and deletes them per
 * message or all at once; inserts go to the BaseDao insert and insertList methods.
 */
package app.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.ixretec.ixretec.api.model.Reply

@Dao
abstract class ReplyDao : BaseDao<Reply?>() {
    @Query("SELECT * FROM replies WHERE ownerId = :msgId ORDER BY createdAt DESC")
    abstract fun getRepliesPagingSource(msgId: String?): PagingSource<Int, Reply>

    /**
     * A null msgId compares as unknown in SQL, so it matches and deletes no rows.
     */
    @Query("DELETE FROM replies WHERE ownerId = :msgId")
    abstract fun deleteReplies(msgId: String?)

    @Query("DELETE FROM replies")
    abstract override fun clear()

    open fun repliesPagingSource(msgId: String?) = getRepliesPagingSource(msgId)

    open fun insertReplies(reply: Reply) = insert(reply)

    open fun insertReplies(replies: List<Reply>) = insertList(replies)

    open fun clearReplies(msgId: String?) = deleteReplies(msgId)
}
