/*
 * Returns LiveData resources for saving events, attending, unattending and listing events through
 * the events API and the local event and message DAOs. Changes to attendance are followed by
 * refreshMessage, which fetches the event's message with its expansions and upserts it on the
 * executor, so observers of the DAOs get the server's copy. getEvents hands the work to
 * EventListResource and passes this repository to it.
 */
package app.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.dao.CompleteMessageDao
import app.dao.EventDaoBase
import app.navigation.directions.AppExecutors
import app.query.EventsQuery
import app.repository.NetworkOnlyResource
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.services.EventsApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventRepository(
        private val appExecutors: AppExecutors,
        internal val eventsApi : EventsApi,
        internal val eventsDao: EventDaoBase,
        private val messagesDao : CompleteMessageDao,
        private val msgTransformer: CompleteMessageTransformer
) {
    /**
     * The create flag goes straight to saveMessage, and the saved response is stored both as a
     * complete message and as an event.
     */
    fun saveEvent(communityId: String, event: Event, create: Boolean) : LiveData<Resource<Message>> =
            object : NetworkOnlyResource<Message>() {
                override fun createCall(): Call<Message> =
                        eventsApi.saveMessage(communityId, event, create)

                override fun saveCallResult(item: Message) {
                    super.saveCallResult(item)
                    // Database writes run on the app executor and not on the callback thread, and
                    // inMyTimeline is set to whether the message's channel is followed.
                    appExecutors.executor().execute {
                        val msgDb = msgTransformer.toCompleteMessage(item)
                        msgDb.inMyTimeline = msgDb.channel.isFollowing
                        messagesDao.insertMany(msgDb)
                        eventsDao.insertMany(item as Event)
                    }
                }
            }.asLiveData

    fun addPresence(event: Event, presence: Presence) : LiveData<Resource<Presence>> =
            object : NetworkOnlyResource<Presence>() {
                override fun createCall(): Call<Presence> =
                        eventsApi.attend(event.id, presence)

                // The returned Presence is not stored itself; the event's message is fetched
                // again, so the stored copy shows the new attendance.
                override fun saveCallResult(item: Presence) {
                    refreshMessage(event.id)
                }
            }.asLiveData

    /**
     * Emits loading first, then one of three results: success(true) once the account's presence is
     * removed, success(false) when the account has no presence on the event, or an error when a
     * request fails or throws.
     */
    fun unRegisterEvent(event: Event, account: Account) : LiveData<Resource<Boolean>> =
        liveData {
            emit(Resource.loading(null))

            try {
                val attendees = eventsApi.getAttendeesSuspend(event.id, null)
                if (attendees.isSuccessful) {
                    // Only unattend when the account has a presence on the event
                    attendees.body()?.firstOrNull { it.account?.id == account.id }?.let { myPresence ->
                        val res = eventsApi.unattend(event.id, myPresence.id)
                        if (res.isSuccessful) {
                            refreshMessage(event.id)
                            emit(Resource.success(true))
                        } else {
                            emit(Resource.error<Boolean>(ApiResponse(null, attendees).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
                        }
                    } ?: emit(Resource.success(false))
                } else {
                    emit(Resource.error<Boolean>(ApiResponse(null, attendees).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
                }
            } catch (e: Throwable) {
                // Any throwable from the suspend calls, such as a network failure, becomes a
                // generic network error with no data.
                emit(Resource.error<Boolean>(ApiError(Resource.ErrorType.NETWORK_ERROR, null), null))
            }
        }

    fun getEvents(communityId: String, query: EventsQuery) : LiveData<Resource<List<Event>>> {
        return EventListResource(query, this, communityId, appExecutors).asLiveData
    }

    fun getAttending(msg: Event) : LiveData<Resource<List<Presence>>> {
        // Attendees are fetched for each call and never cached locally.
        return object : NetworkOnlyResource<List<Presence>>() {
            override fun createCall(): Call<List<Presence>> =
                    eventsApi.getAttendees(msg.id, null)
        }.asLiveData
    }

    // Reloads the message of the event and stores it in the local database
    fun refreshMessage(id: String) {
        // A single request brings back the latest replies, interested and registered users, poll
        // votes, survey questions and submissions, and permissions.
        eventsApi.getMessage(id, "latest_replies,latest_interested,latest_registered," +
                "poll.latest_votes,survey.questions,survey.latest_submissions,permissions").enqueue(object : Callback<Message> {
            // Failures are ignored, so the stored message stays unchanged.
            override fun onFailure(call: Call<Message>, t: Throwable) {

            }

            override fun onResponse(call: Call<Message>, response: Response<Message>) {
                if (response.isSuccessful) {
                    appExecutors.executor().execute {
                        // Conversion and upsert run on the executor, and the timeline flag follows
                        // the same rule as in saveEvent.
                        val msgDb = msgTransformer.toCompleteMessage(response.body())!!
                        msgDb.inMyTimeline = msgDb.channel.isFollowing
                        messagesDao.upsert(msgDb)
                        eventsDao.upsert(response.body() as Event)
                    }
                }
            }

        })
    }
}
