/*
 * Gives screens message data as LiveData or Flow, backed by the messages, timeline and community
 * APIs and by the message and channel DAOs. Reads that can be cached go through
 * NetworkBoundResource: the DAO query is observed and the API is called only when shouldFetch
 * allows it. Actions such as following, marking interest and voting go through
 * NetworkOnlyResource; on success most of them call refreshMessage, which fetches the message
 * again and upserts it on the background executor. Before each message is stored, its inMyTimeline
 * flag is set from its channel's isFollowing flag.
 */
package app.repository2

import androidx.lifecycle.LiveData

import app.dao.ChannelDao
import app.dao.CompleteMessageDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource

import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Interest
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.PinMessageRequest
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.Vote
import com.ixretec.ixretec.api.model.VoteRequest
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.api.services.MessagesApi
import com.ixretec.ixretec.api.services.TimelineApi
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException

/**
 * Each dependency is injected; the nested MessageListResource also reaches messagesDao and
 * timelineApi through its repository reference.
 */
class MessageRepository(
    private val appExecutors: AppExecutors,
    private val messagesApi: MessagesApi,
    private val messagesDao: CompleteMessageDao,
    private val msgTransformer: CompleteMessageTransformer,
    private val communityApi: CommunityApi,
    private val timelineApi: TimelineApi,
    private val channelDao: ChannelDao
) {


    /**
     * The cache holds CompleteMessage rows while the network returns a Message, so saveCallResult
     * converts between them with msgTransformer.
     */
    fun getMessage2(id: String, forceRefresh: Boolean): LiveData<Resource<CompleteMessage>> {
        return object : NetworkBoundResource<CompleteMessage, Message>(appExecutors) {
            override fun saveCallResult(item: Message) {
                // IssueV2 responses are not written to the message cache; refreshMessage likewise
                // skips ISSUEV2 messages.
                if (item is IssueV2) {
                    return
                }
                val completeMessage = msgTransformer.toCompleteMessage(item)
                completeMessage.inMyTimeline = completeMessage.channel.isFollowing
                // A positive count for this id means a row already exists, so it is upserted;
                // otherwise the message is inserted as a new row.
                if (messagesDao.countByStatus(completeMessage.id) > 0) {
                    messagesDao.upsert(completeMessage)
                } else {
                    messagesDao.insertMany(completeMessage)
                }
            }

            /**
             * A cached message is shown without a network call unless none exists yet or the
             * caller forces a refresh.
             */
            override fun shouldFetch(data: CompleteMessage?): Boolean {
                return data == null || forceRefresh
            }

            /**
             * The include list asks the API to embed latest replies, interest, registrations, poll
             * votes, survey data and permissions; refreshMessage sends the same list.
             */
            override fun createCall(): Call<Message> {
                return messagesApi.getMessage(
                    id, "latest_replies,latest_interested,latest_registered,poll.latest_votes,survey.questions," +
                            "survey.latest_submissions,permissions"
                )
            }

            override fun loadFromDb(): LiveData<CompleteMessage?> {
                return messagesDao.observeById(id)
            }
        }.asLiveData
    }

    /**
     * The votes are only fetched from the network and are never cached.
     */
    fun getVotes2(msg: Message): LiveData<Resource<List<Vote>>> {
        return object : NetworkOnlyResource<List<Vote>>() {
            override fun createCall(): Call<List<Vote>> {
                return messagesApi.getVotes(msg.id)
            }
        }.asLiveData
    }

    fun getInterested(msg: Message): LiveData<Resource<List<Interest>>> {
        return object : NetworkOnlyResource<List<Interest>>() {
            override fun createCall(): Call<List<Interest>> {
                return messagesApi.getInterested(msg.id, null)
            }
        }.asLiveData
    }

    /**
     * After the request succeeds, the message is fetched again so that the cached copy shows the
     * server's new interest state.
     */
    fun markInterested2(msg: Message): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return messagesApi.markInteresting(msg.id)
            }

            /**
             * The item is typed Void?, since this call returns no body.
             */
            override fun saveCallResult(item: Void?) {
                super.saveCallResult(item)
                refreshMessage(msg.id)
            }
        }.asLiveData
    }

    /**
     * The returned Message is not stored directly; refreshMessage fetches the full message with
     * its embedded data and stores that instead.
     */
    fun followMessage(msg: Message): LiveData<Resource<Message>> {
        return object : NetworkOnlyResource<Message>() {
            override fun createCall(): Call<Message> {
                return messagesApi.followMessage(msg.id)
            }

            override fun saveCallResult(item: Message) {
                super.saveCallResult(item)
                refreshMessage(msg.id)
            }
        }.asLiveData
    }

    fun unfollowMessage(msg: Message): LiveData<Resource<Message>> {
        return object : NetworkOnlyResource<Message>() {
            override fun createCall(): Call<Message> {
                return messagesApi.unFollowMessage(msg.id)
            }

            override fun saveCallResult(item: Message) {
                super.saveCallResult(item)
                refreshMessage(msg.id)
            }
        }.asLiveData
    }

    /**
     * This mirrors markInterested2 and uses the same refresh after success.
     */
    fun unmarkInterested(msg: Message): LiveData<Resource<Void>> {
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return messagesApi.unmarkInteresting(msg.id)
            }

            override fun saveCallResult(item: Void?) {
                super.saveCallResult(item)
                refreshMessage(msg.id)
            }
        }.asLiveData
    }

    /**
     * The selected answer id is sent as the vote's choice; the request object is built once,
     * outside the resource.
     */
    fun saveVote2(msg: Message, answerId: Int): LiveData<Resource<Void>> {
        val vote = VoteRequest()
        vote.choice = answerId
        return object : NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return messagesApi.vote(msg.id, vote)
            }
            override fun saveCallResult(item: Void?) {
                super.saveCallResult(item)
                refreshMessage(msg.id)
            }
        }.asLiveData
    }

    /**
     * The call runs synchronously with execute(), so it blocks the calling thread and has to be
     * called off Android's main thread. An unsuccessful response or an IOException leaves the
     * result null.
     */
    fun getMessage(id: String): Message? {
        var message: Message? = null
        try {
            val response = messagesApi.getMessage(id, null).execute()
            if (response.isSuccessful) {
                message = response.body()
                // A successful response with no body throws here and is caught by the Throwable
                // handler below, so null is returned.
                message!!.apply {
                    this.inMyTimeline = channel.isFollowing
                    messagesDao.insertMany(msgTransformer.toCompleteMessage(this))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (t: Throwable) {
            // whatever was read before the failure is returned
        }
        return message
    }

    /**
     * When reload is true, the resource fetches even if messages are cached and then replaces the
     * channel's stored messages.
     */
    fun getChannelMessages(communityId: String, channelId: String, reload: Boolean): LiveData<Resource<List<CompleteMessage>>> {
        return MessageListResource(reload, this, channelId, communityId, appExecutors).asLiveData
    }


    fun observeMessage(channelId: String, communityId: String): Flow<Message> {
        return channelDao.observeMessages(channelId, communityId)
    }

    /**
     * The group is looked up from the message's inGroupId and the id of its targets.
     */
    fun getQuickList(msg: Message): LiveData<Resource<QuickList>> {
        return object : NetworkOnlyResource<QuickList>() {
            override fun createCall(): Call<QuickList> {
                return communityApi.getGroup(msg.inGroupId, msg.targets.id, null)
            }
        }.asLiveData
    }

    /**
     * The draft flag is passed to the API. On success the returned message is converted and
     * stored.
     */
    fun saveMessage2(groupId: String, msg: Message, draft: Boolean): LiveData<Resource<Message>> {
        return object : NetworkOnlyResource<Message>() {
            override fun createCall(): Call<Message> {
                return messagesApi.saveMessage(groupId, msg, draft)
            }

            override fun saveCallResult(item: Message) {
                super.saveCallResult(item)
                // The conversion and DAO insert are handed to the background executor instead of
                // running inline in saveCallResult.
                appExecutors.backgroundExecutor().execute() {
                    val completeMessage = msgTransformer.toCompleteMessage(item)
                    completeMessage.inMyTimeline = completeMessage.channel.isFollowing
                    messagesDao.insertMany(completeMessage)
                }
            }
        }.asLiveData
    }

    /**
     * The request runs asynchronously with enqueue. Retrofit on Android delivers onResponse on the
     * main thread, which is why the DAO write is moved to the background executor.
     */
    fun refreshMessage(id: String) {
        messagesApi.getMessage(
            id,
            "latest_replies,latest_interested,latest_registered,poll.latest_votes,survey.questions,survey.latest_submissions,permissions"
        ).enqueue(object : Callback<Message> {
            override fun onResponse(call: Call<Message>, response: Response<Message>) {
                if (response.isSuccessful) {
                    appExecutors.backgroundExecutor().execute {
                        val message = msgTransformer.toCompleteMessage(response.body())
                        message.inMyTimeline = message.channel.isFollowing
                        if (message.msgType != MsgTypeEnum.ISSUEV2) {
                            messagesDao.upsert(message)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Message>, t: Throwable) {

            }
        })
    }

    /**
     * The request passes communityId, channelId, a count of 10, null, and the last message's score
     * converted with toInt() and then toLong().
     */
    fun refreshTimeline(communityId: String, channelId: String, last: Message) {
        timelineApi.getTimeline(
                communityId!!, channelId!!, "latest_replies,latest_interested,latest_registered,poll.latest_votes,survey.questions,survey.latest_submissions,permissions",
                10, null, last.score.toInt().toLong()
        ).enqueue(object : Callback<List<CompleteMessage>> {
            override fun onResponse(call: Call<List<CompleteMessage>>, response: Response<List<CompleteMessage>>) {
                if (response.isSuccessful) {
                    appExecutors.backgroundExecutor().execute {
                        response.body()!!.apply {
                            this.forEach { completeMessage: CompleteMessage ->
                                completeMessage.inMyTimeline = completeMessage.channel.isFollowing
                            }
                            // The results are added with insertList, unlike a reload in
                            // MessageListResource, which replaces the channel's messages.
                            messagesDao.insertList(this)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<CompleteMessage>>, t: Throwable) {

            }

        })
    }

    /**
     * The API answers with the updated Channel. Only its pinned-message field is written to the
     * channel DAO, on the background executor.
     */
    fun pinMessage(msg: Message, channelId: String): LiveData<Resource<Channel>> {
        return object : NetworkOnlyResource<Channel>() {
            override fun createCall(): Call<Channel> {
                return timelineApi.pinMessage(msg.inGroupId, channelId, PinMessageRequest(msg.id))
            }

            /**
             * This override does not call super.saveCallResult. It only schedules the channel
             * update.
             */
            override fun saveCallResult(channel: Channel) {
                appExecutors.backgroundExecutor().execute {
                    updatePinned(channel)
                }
            }

            private fun updatePinned(channel: Channel) {
                channelDao.updatePinnedMessage(channel.communityId, channel.id, channel.pinnedMessage)
            }

        }.asLiveData
    }

    /**
     * The same update path as pinMessage runs here, so the channel row stores whatever
     * pinnedMessage the server returns after unpinning.
     */
    fun unpinMessage(msg: Message, channelId: String): LiveData<Resource<Channel>> {
        return object : NetworkOnlyResource<Channel>() {
            override fun createCall(): Call<Channel> {
                return timelineApi.unPinMessage(msg.inGroupId, channelId)
            }

            override fun saveCallResult(channel: Channel) {
                appExecutors.backgroundExecutor().execute {
                    updatePinned(channel)
                }
            }

            private fun updatePinned(channel: Channel) {
                channelDao.updatePinnedMessage(channel.communityId, channel.id, channel.pinnedMessage)
            }

        }.asLiveData
    }

    /**
     * Loads one channel's timeline from the cache and fetches the first page when needed.
     * channelId selects both the DAO query and the timeline requested from the API.
     */
    class MessageListResource(val reload: Boolean, private val repository: MessageRepository, channelId: String?, communityId: String?, executors: AppExecutors?) : NetworkBoundResource<List<CompleteMessage>, List<CompleteMessage>>(executors) {
        private val channelId: String?
        private val communityId:String?
        override fun saveCallResult(item: List<CompleteMessage>) {
            item.forEach { completeMessage: CompleteMessage ->
                completeMessage.inMyTimeline = completeMessage.channel.isFollowing
            }
            // A reload replaces the messages stored for this channelId. Otherwise the fetched list
            // is added with insertList.
            if (reload) {
                repository.messagesDao.replaceMessages(item, channelId)
            } else {
                repository.messagesDao.insertList(item)
            }
        }

        /**
         * An empty cached list counts as missing, so a channel with no stored messages always
         * triggers a fetch.
         */
        override fun shouldFetch(data: List<CompleteMessage>?): Boolean {
            return data == null || data.isEmpty() || reload
        }

        /**
         * Both trailing arguments are null here, whereas refreshTimeline passes the last message's
         * score in the final one.
         */
        override fun createCall(): Call<List<CompleteMessage>> {
            return repository.timelineApi.getTimeline(
                    communityId!!, channelId!!, "latest_replies,latest_interested,latest_registered,poll.latest_votes,survey.questions,survey.latest_submissions,permissions",
                    10, null, null
            )
        }

        /**
         * Four reserved channel ids pick their own DAO query; for example, "drafts" uses
         * observeByCompany(communityId). Any other id uses observeByTypeAndStatus with the
         * community and channel ids.
         */
        override fun loadFromDb(): LiveData<List<CompleteMessage>> {
            return when (channelId) {
                "mytimeline" -> repository.messagesDao.observeByRecipient(communityId)
                "drafts" -> repository.messagesDao.observeByCompany(communityId)
                "scheduled" -> repository.messagesDao.observeByStatus(communityId)
                "all" -> repository.messagesDao.observeByAccount(communityId)
                else -> repository.messagesDao.observeByTypeAndStatus(communityId, channelId)
            }
        }

        /**
         * The constructor parameters are not properties, so they are copied into the private
         * fields here.
         */
        init {
            this.channelId = channelId
            this.communityId = communityId
        }
    }

    companion object

}
