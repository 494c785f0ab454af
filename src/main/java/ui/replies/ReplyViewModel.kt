/*
 * Defines what the reply screen handler needs: LiveData and a paging Flow for display state,
 * postReply to send text, and a writable postedReplyId.
 */
package ui.replies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow

interface ReplyViewModel {
    fun postReply(text: String): LiveData<Resource<Reply>>
    val showsReplyNotice: LiveData<Boolean>

    /**
     * A string resource id that the handler passes to the confirmation dialog's setMessage.
     */
    val replyNoticeRes: Int
    val areDisabled: LiveData<Boolean>
    val canReply: LiveData<Boolean>
    val companyLiveData: LiveData<out Company?>
    val repliesFlow: Flow<PagingData<Reply>>
    val postedReplyId: MutableLiveData<String?>
}
