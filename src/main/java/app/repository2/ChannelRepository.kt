/*
 * Keeps locally stored channels in step with the timeline API and exposes them as LiveData.
 * Channel lists go through a NetworkBoundResource subclass that reads from the DAO, decides
 * whether to fetch, and writes the response back. Single channels are fetched in a suspend call
 * and upserted. Follow, unfollow and read-state changes go to the network first and reach the DAO
 * on the disk executor only after a successful response.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.dao.ChannelDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.services.TimelineApi
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChannelRepository(
    private val appExecutors: AppExecutors,
    private val channelDao: ChannelDao,
    private val timelineApi:TimelineApi) {

    /**
     * Fetches one channel with its target groups, message types and pinned and upcoming messages
     * expanded, stores it, and returns it; a non-success response or any thrown error yields null
     * and stores nothing.
     */
    private suspend fun getChannelAndUpdate(communityId:String,channelId:String):Channel?{

        return try{
            val response=timelineApi.getChannel(communityId,channelId,"target_groups,message_types,pinned_message,upcoming_message")
            if(response.isSuccessful){
                // A missing body throws here and is caught below, so the caller gets null.
                val channel=response.body()!!
                channelDao.upsert(channel)
                channel
            }else{
                null
            }
        }catch (e:Throwable){
            return null
        }

    }

    /**
     * Builds a new resource on every call: reload forces a network fetch and a full replace,
     * writeOnly picks which DAO query feeds the result, and preselected picks the channel marked
     * selected after a reload.
     */
    fun getChannels(
        communityId: String,
        reload: Boolean,
        writeOnly: Boolean,
        preselected: String?,
        coroutineScope: CoroutineScope
    ): LiveData<Resource<List<Channel>>> {
        return ChannelListResource(reload, preselected, coroutineScope, communityId, writeOnly, appExecutors).asLiveData
    }

    fun getActiveChannel(): LiveData<Channel> {
        return channelDao.getActiveChannel()
    }

    fun getLatestMessage(): LiveData<Message> {
        return channelDao.getLatestMessage()
    }

fun  markChannelRead(communityId: String,channelId: String){
    // Nothing is returned to the caller; the local read state changes only after the server
    // accepts the call, and the write runs on the disk executor rather than the callback thread.
    timelineApi.markChannelRead(communityId,channelId).enqueue(object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if(response.isSuccessful){
                appExecutors.diskIO().execute {
                    channelDao.markRead(channelId)
                }
            }
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
        }
    })
}

    suspend fun setChannelAsActive(communityId: String,channelId: String, refresh:Boolean){
        // Fetches when refresh is set or the channel is not stored yet; setActive runs only after
        // the fetch finishes, whether or not it returned a channel.
        if (refresh ||channelDao.getChannel(communityId,channelId)==null){
                 getChannelAndUpdate(communityId,channelId)
                channelDao.setActive(communityId,channelId)
        }else{
            channelDao.setActive(communityId,channelId)
        }
    }

    fun followChannel(channel: Channel): LiveData<Resource<Channel>> {
        return object : NetworkOnlyResource<Channel>() {
            override fun createCall(): Call<Channel> {
                return timelineApi.followChannel(channel.communityId, channel.id)
            }

            override fun saveCallResult(item: Channel?) {
                super.saveCallResult(item)
                // The flag is set on the returned item before the blocking update runs on the disk
                // executor.
                item!!.isSelected = true
                appExecutors.diskIO().execute {
                    channelDao.updateChannelBlocking(item)
                }
            }
        }.asLiveData
    }

    fun unFollowChannel(channel: Channel): LiveData<Resource<Channel>> {
        return object : NetworkOnlyResource<Channel>() {
            override fun createCall(): Call<Channel> {
                return timelineApi.unFollowChannel(channel.communityId, channel.id)
            }

            override fun saveCallResult(item: Channel?) {
                super.saveCallResult(item)
                item!!.isSelected = true
                appExecutors.diskIO().execute {
                    channelDao.updateChannelBlocking(item)
                }
            }
        }.asLiveData
    }

    /**
     * Declared inner so it can use the repository's timelineApi and channelDao.
     */
    private inner class ChannelListResource( private  val reload: Boolean,private val preselected: String?,private val coroutineScope: CoroutineScope, private val communityId: String, private val writeOnly: Boolean,executor: AppExecutors) :
        NetworkBoundResource<List<Channel>, List<Channel>>(executor) {
        override fun createCall(): Call<List<Channel>> {
            return timelineApi.getChannels(communityId, null, null, "target_groups,message_types,pinned_message,upcoming_message", true)
        }

        override fun loadFromDb(): LiveData<List<Channel>> {
            return if (writeOnly) channelDao.observeChannelsWithActive(communityId) else channelDao.observeChannels(communityId)
        }

        override fun shouldFetch(data: List<Channel>?): Boolean {
            // Fetches when nothing is stored or reload is set; otherwise the stored rows are
            // served as they are.
            return data ==null || data.isNullOrEmpty() || reload
        }

        override fun saveCallResult(item: List<Channel>) {
            if(reload){
                // Select the preselected channel, falling back to the personal timeline
                var selected=item.firstOrNull { it.id==(preselected?:"mytimeline") }
                if(selected==null){
                    selected=item.firstOrNull { it.id=="mytimeline" }
                }
                selected?.isSelected=true
                // The replace runs in the caller's scope, so it may finish after saveCallResult
                // returns.
                coroutineScope.launch {
                    channelDao.replaceChannels(communityId,item,selected?.id.orEmpty())
                }
            }else{
                // Without reload, the rows are saved without the selection step.
                channelDao.saveChannels(item)
            }

        }

    }

}
