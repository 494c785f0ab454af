package app.repository2

import androidx.lifecycle.LiveData
import app.dao.CompleteMessageDao
import app.dao.IssueDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.services.IssuesApi
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import repository.IssueFilter

/**
 * Old-style incidents (issue messages): their types, writing one, changing their status.
 */
class IssueRepository(
    private val appExecutors: AppExecutors,
    private val issueDao: IssueDao,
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

    /** The incident types of a community, which the incident form offers. */
    fun getIssueTypes(communityId: String): LiveData<Resource<List<IssueType>>> {
        return object : NetworkOnlyResource<List<IssueType>>() {
            override fun createCall(): Call<List<IssueType>> = issuesApi.getIssueTypes(communityId, null)
        }.asLiveData
    }

    /** Posts a new incident on the community's timeline, then stores it as the server has it. */
    fun saveIssue(communityId: String, issue: Issue): LiveData<Resource<Message>> {
        return object : NetworkOnlyResource<Message>() {
            override fun createCall(): Call<Message> = messagesApi.saveMessage(communityId, issue, false)

            override fun saveCallResult(item: Message) {
                appExecutors.backgroundExecutor().execute { messagesDao.upsert(msgTransformer.toCompleteMessage(item)) }
            }
        }.asLiveData
    }

    /** The incidents that [filter] picks: the cached list, fetched again when empty or when the filter asks to refresh. */
    fun getIssues(filter: IssueFilter): LiveData<Resource<List<Issue>>> {
        return object : NetworkBoundResource<List<Issue>, List<Issue>>(appExecutors) {
            override fun saveCallResult(item: List<Issue>) = issueDao.replaceAll(item)

            override fun shouldFetch(data: List<Issue>?) = data.isNullOrEmpty() || filter.refresh

            override fun loadFromDb() = issueDao.findAllLive()

            override fun createCall() = issuesCall(filter, null)
        }.asLiveData
    }

    /** Adds the incidents that follow the filter's last one (by score) to the cached list. */
    fun loadMoreIssues(filter: IssueFilter) {
        issuesCall(filter, filter.lastScore?.toLong()).enqueue(object : Callback<List<Issue>> {
            override fun onResponse(call: Call<List<Issue>>, response: Response<List<Issue>>) {
                val issues = response.body() ?: return
                appExecutors.diskIO().execute { issueDao.insertList(issues) }
            }

            override fun onFailure(call: Call<List<Issue>>, t: Throwable) {}
        })
    }

    private fun issuesCall(filter: IssueFilter, maxTime: Long?) = issuesApi.getIssues(filter.category, null, maxTime, null, null,
        filter.authorIsMe, filter.reporterIsMe, filter.issueType?.id, filter.categoryName, filter.status)
}
