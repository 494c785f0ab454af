/*
 * Exposes a channel's message timeline, pinned message and latest message to the UI. The active
 * channel and a reload flag both feed one TimelineQuery, and each time that query is assigned, the
 * repository is asked for the channel's complete messages. Each result is then converted into a
 * Resource of plain messages. Switching to a different channel or changing the reload flag assigns
 * a new query, so the list is fetched again. CombinedLiveData is a nested helper that merges two
 * sources through a combine function.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.mvp.Resource
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.ChannelRepository
import app.repository2.EventRepository
import app.repository2.IssueRepository
import app.repository2.MessageRepository

class MessageListViewModel(
    messageRepo: MessageRepository,
    eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    issueRepository: IssueRepository,
    msgTransformer: CompleteMessageTransformer,
    channelRepository: ChannelRepository
) : AbstractMessageViewModel(messageRepo, eventsRepository, accountRepository, issueRepository) {

    private val reloadSignal: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Merges the channel and reload sources into one value, so that switchMap reacts to either of
     * them through a single query.
     */
    private val timelineQuery: MediatorLiveData<TimelineQuery> = MediatorLiveData()

    /**
     * Each new query makes switchMap drop the previous repository source and observe the one
     * fetchMessages returns.
     */
    private val completeMessages: LiveData<Resource<List<CompleteMessage>>> =
        Transformations.switchMap(timelineQuery) { fetchMessages(messageRepo, it) }

    /**
     * Current messages list
     */
    val messages: LiveData<Resource<List<Message>>?> =
        Transformations.map(completeMessages) { toMessageResource(msgTransformer, it) }

    private val channel: LiveData<Channel> = channelRepository.getActiveChannel()

    /**
     * The pinned message of the active channel
     */
    val pinnedMessage: LiveData<Message?> =
        channel.map { it?.pinnedMessage }.distinctUntilChanged()

    /**
     * The latest active channel message
     */
    val latestMessage: LiveData<Message> = channelRepository.getLatestMessage()

    init {
        // The flag is seeded before it becomes a source, so once the mediator is observed,
        // onReloadRequested(false) runs and a query exists even before any channel arrives.
        reloadSignal.value = false

        timelineQuery.addSource(channel, ::onChannelChanged)
        timelineQuery.addSource(reloadSignal, ::onReloadRequested)
    }

    private fun fetchMessages(
        messageRepo: MessageRepository,
        query: TimelineQuery?
    ): LiveData<Resource<List<CompleteMessage>>> {
        // With no query, or with a query that has no channel yet, nothing is requested and
        // LiveDataUtils.emptyLiveData() is returned instead.
        return query?.channel?.let {
            messageRepo.getChannelMessages(it.communityId, it.id, query.reload)
        } ?: LiveDataUtils.emptyLiveData()
    }

    private fun toMessageResource(
        msgTransformer: CompleteMessageTransformer, data: Resource<List<CompleteMessage>>?
    ): Resource<List<Message>>? {
        val res = data?.let {
            val messages = it.data?.let(msgTransformer::fromCompleteMessage)
            when (it.status) {
                // Both !! assertions are preconditions: SUCCESS must carry data, and any status
                // other than SUCCESS or LOADING must carry an error.
                Resource.Status.SUCCESS -> Resource.success(messages!!)
                Resource.Status.LOADING -> Resource.loading(messages)
                else -> Resource.error(it.error!!, messages)
            }
        }

        // A null repository value is shown as loading with an empty list rather than passed on as
        // null.
        if (data == null) return Resource.loading(emptyList())
        return res
    }

    private fun onChannelChanged(newChannel: Channel?) {
        newChannel?.let {
            val newQuery = timelineQuery.value
            // A channel counts as new if either its id or its communityId differs, so the same id
            // in another community still triggers a refetch. With no current query, the left side
            // compares null to the id and is true.
            val differentChannels = newQuery?.channel?.id != it.id
                    || newQuery.channel.communityId != it.communityId

            if (differentChannels) {
                // Keeps the current reload flag when only the channel changes; the first channel
                // starts with reload false.
                timelineQuery.value = newQuery?.copy(channel = it)
                    ?: TimelineQuery(it, false)
            }
        }
    }

    private fun onReloadRequested(reload: Boolean) {
        // Keeps the current channel and replaces only the flag. Before any channel arrives, this
        // builds TimelineQuery(null, reload), which fetches nothing.
        val currentQuery = timelineQuery.value
        timelineQuery.value = currentQuery?.copy(reload = reload)
            ?: TimelineQuery(null, reload)
    }

    /**
     * Sets a magical signal that causes the [TimelineQuery.reload] property to take the value
     * passed
     *
     * @param signal The new magical value of our reload signal
     */
    fun setReloadSignal(signal: Boolean) {
        // While the mediator is observed, each assignment reassigns timelineQuery, even with an
        // unchanged value, so switchMap calls fetchMessages again.
        reloadSignal.value = signal
    }

    /**
     * Hands the last message of the current list to the repository for the active channel
     */
    fun pinFirstMessage() {
        // Requires a current messages value and an active channel (both asserted). If there is no
        // data, or the list is empty, nothing is sent.
        val message = messages.value!!.data?.lastOrNull()
        message?.let {
            val communityId = channel.value!!.communityId
            val channelId = channel.value!!.id
            messageRepository.refreshTimeline(communityId, channelId, it)
        }
    }

    /**
     * Signals that the messages should be reloaded
     */
    fun requestReload() {
        // The flag stays true until setReloadSignal(false), so later channel switches also carry
        // reload true.
        reloadSignal.value = true
    }

    data class TimelineQuery(val channel: Channel?, val reload: Boolean)

    /**
     * Keeps the latest value from each source and emits combine(first, second) whenever either
     * changes. A source that has not emitted yet is passed as null.
     */
    class CombinedLiveData<T, K, S>(
        source1: LiveData<T>, source2: LiveData<K>,
        private val combine: (data1: T?, data2: K?) -> S
    ) : MediatorLiveData<S>() {

        private var firstValue: T? = null
        private var secondValue: K? = null

        init {
            // super.addSource bypasses the overridden addSource, which throws, so only these two
            // constructor sources can ever be attached.
            super.addSource(source1, ::onFirstSourceChanged)
            super.addSource(source2, ::onSecondSourceChanged)
        }

        private fun onFirstSourceChanged(value: T?) {
            firstValue = value
            super.setValue(combine(firstValue, secondValue))
        }

        private fun onSecondSourceChanged(value: K?) {
            secondValue = value
            super.setValue(combine(firstValue, secondValue))
        }

        override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
            throw UnsupportedOperationException()
        }

        override fun <S : Any?> removeSource(toRemote: LiveData<S>) {
            throw UnsupportedOperationException()
        }
    }
}
