/*
 * Keeps a local chat store in step with the alarm API. Reads return observed store data and fetch
 * from the network only when the stored copy is missing, empty for lists, or a refresh is
 * requested. Writes change the store first and then call the API. An IOException from the network
 * is swallowed, so the local change stays in place. Closing an alarm and announcing on-my-way then
 * re-fetch the channel, so the server's version can replace the local edit.
 */
package app.repository2

import app.dao.ChatDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.model.ChatMessage.StatusEnum.SENDING
import com.ixretec.ixretec.api.model.ChatMessage.StatusEnum.SENT
import com.ixretec.ixretec.api.model.ChatMessageDTO
import com.ixretec.ixretec.api.model.SendChatMessage
import com.ixretec.ixretec.api.services.AlarmApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import java.io.IOException
import java.util.Date
import java.util.UUID

class ChatRepository(
    private val appExecutors: app.navigation.directions.AppExecutors,
    val alarmApi: AlarmApi,
    val chatDao: ChatDao,
) {
    suspend fun closeAlarm(chatId: String) {
        // The channel is removed locally before the API call, so it disappears even when the
        // network is down.
        chatDao.deleteChannel(chatId)
        try {
            alarmApi.closeAlarm(chatId)
        } catch (e: IOException) {
        }
        reloadChatChannel(chatId)
    }

    suspend fun createAlarm(isTest: Boolean): Resource<String> {
        try {
            val body = alarmApi.createAlarm(isTest, "onmyway,read_by")
            // A non-successful response and an IOException both end in the same SERVER_ERROR
            // result with null data, so callers cannot tell them apart.
            if (body.isSuccessful) {
                chatDao.upsertChannels(body.body()!!)
                return Resource.success(data = body.body()!!.id)
            }
        } catch (e :IOException) {

        }
        return Resource.error(ApiError(Resource.ErrorType.SERVER_ERROR, null), null)
    }

    fun getChatChannel(
            chatId: String,
            forceRefresh: Boolean
    ) = object : NetworkBoundResource<ChatChannel, ChatChannel>(appExecutors) {
        override fun saveCallResult(item: ChatChannel) {
            chatDao.insertChannels(item)
        }

        // A single channel has no empty state, so only a missing row or forceRefresh triggers a
        // fetch.
        override fun shouldFetch(data: ChatChannel?) = data == null || forceRefresh

        override fun createCall() = alarmApi.getAlarm(chatId)

        override fun loadFromDb() = chatDao.observeChannel(chatId)

    }.asLiveData

    fun getChatChannels(
            reload: Boolean
    ) = object : NetworkBoundResource<List<ChatChannelListItem>, List<ChatChannel>>(appExecutors) {
        override fun saveCallResult(item: List<ChatChannel>) {
            chatDao.refreshChannels(item)
        }

        // An empty stored list counts as stale, so an empty store fetches on every call.
        override fun shouldFetch(data: List<ChatChannelListItem>?) = data == null || data.isEmpty() || reload

        override fun createCall() = alarmApi.getAlarms("onmyway,read_by")

        override fun loadFromDb() = chatDao.observeChannelList()

    }.asLiveData

    /**
     * Failures and non-successful responses leave the store unchanged and are not reported to the
     * caller.
     */
    private suspend fun reloadChatChannel(chatId: String) {
        try {
            val response = alarmApi.getAlarmSuspend(chatId)
            if (response.isSuccessful) {
                chatDao.updateChannel(response.body()!!)
            }
        } catch (e: IOException) {

        }
    }

    fun getChatMessages(
            channelId: String,
            forceRefresh: Boolean
    ) = object: NetworkBoundResource<List<ChatMessage>, List<ChatMessageDTO>>(appExecutors) {
        override fun saveCallResult(item: List<ChatMessageDTO>) {
            // Every message from the server is stored with SENT status.
            chatDao.saveMessages(item.map { ChatMessage.fromDTO(it, ChatMessage.StatusEnum.SENT) })
        }

        override fun shouldFetch(data: List<ChatMessage>?) = data == null || data.isEmpty() || forceRefresh

        override fun createCall() = alarmApi.getAlarmReplies(channelId)

        override fun loadFromDb() = chatDao.observeMessages(channelId)

    }.asLiveData

    /**
     * Applies a pushed message to the store without any API call, with the same side effects as
     * onMyWay and closeAlarm.
     */
    suspend fun insertChatMessageViaNotification(chatMessageDTO: ChatMessageDTO) {
        val message = ChatMessage.fromDTO(chatMessageDTO, SENT)
        chatDao.insertMessage(message)
        when (message.type) {
            ChatMessage.TypeEnum.ON_MY_WAY -> chatDao.addOnMyWay(message.channelId, message.account)
            ChatMessage.TypeEnum.CLOSED -> chatDao.deleteChannel(message.channelId)
            else -> {
            }
        }
    }


    suspend fun markAlarmAsRead(chatId: String) {
        try {
            // The response is ignored, and nothing is written locally.
            alarmApi.markAlarmAsRead(chatId)
        } catch (e: IOException) {

        }
    }

    suspend fun onMyWay(chatId: String, account: Account) {
        chatDao.addOnMyWay(chatId, account)
        try {
            alarmApi.onMyWay(chatId)
        } catch (e: IOException) {
        }
        reloadChatChannel(chatId)
    }

    suspend fun saveChatMessage(chatId: String, text: String, fromAccount: Account) {
        // The random UUID is a local id until the server's copy arrives.
        val chatMessage = ChatMessage(UUID.randomUUID().toString(), Date(), ChatMessage.TypeEnum.TEXT,
                text, chatId, fromAccount.getCompany(fromAccount.activeCompany)!!, fromAccount, SENDING)
        // The SENDING row is stored first so the message shows at once.
        chatDao.insertMessage(chatMessage)
        try {
            val send = alarmApi.postAlarmReply(chatId, SendChatMessage(chatMessage.message))
            if (send.isSuccessful) {
                // The local SENDING row is replaced by the server's copy, marked SENT.
                chatDao.updateMessage(chatMessage, ChatMessage.fromDTO(send.body()!!, SENT))
                return
            }
        } catch (e: IOException) {

        }
        // Sending did not succeed: store the local message with a failed status
        chatDao.updateMessage(chatMessage, chatMessage.copy(status= ChatMessage.StatusEnum.FAILED))
    }

}
