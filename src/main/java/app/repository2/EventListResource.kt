/*
 * Supplies a community's event list to the resource base class. Events are read from the DAO's
 * event stream and fetched through the events API using the query's offset and limit. Fetched
 * events are saved by replacing the stored events or by inserting them, depending on the query.
 */
package app.repository2

import androidx.lifecycle.LiveData
import app.navigation.directions.AppExecutors
import app.query.EventsQuery
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.Event
import retrofit2.Call

class EventListResource(
        private val query: EventsQuery,
        private val repository: EventRepository,
        private val communityId: String,
        appExecutors: AppExecutors) :
        NetworkBoundResource<List<Event>, List<Event>>(appExecutors) {

    /**
     * Requests the nested relations named in the include string, plus two boolean flags, with the
     * page taken from the query's offset and limit.
     */
    override fun createCall(): Call<List<Event>> {
        return repository.eventsApi.getEvents(communityId, "latest_replies,latest_interested,latest_registered," +
                "poll.latest_votes,survey.questions,survey.latest_submissions,permissions",
                true, false, query.offset, query.limit)
    }

    override fun loadFromDb(): LiveData<List<Event>> = repository.eventsDao.events

    override fun saveCallResult(item: List<Event>) {
        // When query.replace is set, the stored events are replaced wholesale; otherwise the
        // fetched page is inserted without clearing anything.
        if (query.replace) repository.eventsDao.replaceAll(item) else repository.eventsDao.insertList(item)
    }

    /**
     * True for null or empty cached data, or whenever replace is set; for example, a non-empty
     * cache with replace false gives false.
     */
    override fun shouldFetch(data: List<Event>?) = data == null || data.isEmpty() || query.replace
}
