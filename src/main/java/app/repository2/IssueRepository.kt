package app.repository2

import androidx.lifecycle.LiveData
import app.dao.CompleteMessageDao
import app.dao.IssueDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.services.IssuesApi
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Old-style incidents (issue messages): changing their status.
 */
class IssueRepository(
    private val appExecutors: AppExecutors,
    issueDao: IssueDao,
    private val issuesApi: IssuesApi,
    private val messagesApi: MessagesApi,
    private val messagesDao: CompleteMessageDao,
    private val msgTransformer: CompleteMessageTransformer
) {
    /** Sets the incident's status on the server, then stores the incident as the server now has it. */
    fun updateStatus(issue: Issue?, status: Status?): LiveData<Resource<Void?>> {
        return object : NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> = issuesApi.updateStatus(issue!!.id, status)

            override fun saveCallResult(item: Void?) {
                messagesApi.getMessage(issue!!.id, "permissions").enqueue(object : Callback<Message> {
                    override fun onResponse(call: Call<Message>, response: Response<Message>) {
                        val message = response.body() ?: return
                        appExecutors.backgroundExecutor().execute { messagesDao.upsert(msgTransformer.toCompleteMessage(message)) }
                    }

                    override fun onFailure(call: Call<Message>, t: Throwable) {}
                })
            }
        }.asLiveData
    }
}
