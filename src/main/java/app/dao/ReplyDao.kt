package app.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.ixretec.ixretec.api.model.Reply

@Dao
abstract class ReplyDao : BaseDao<Reply?>() {
    @Query("SELECT * FROM reply_table WHERE msg = :msgId ORDER BY modified * 1 DESC, created_at * 1 DESC")
    abstract fun getRepliesPagingSource(msgId: String?): PagingSource<Int, Reply>?

    @Query("DELETE FROM reply_table WHERE msg = :msgId")
    abstract fun deleteReplies(msgId: String?)
}
