/*
 * Drives a message detail screen whose message id comes from the saved state under "msgId". That
 * id feeds the query subclasses read, paired with a reload flag that callers toggle, and the paged
 * replies list, which restarts whenever the id changes. Posting a reply reads the current id, so
 * the id must be set first. Company switching reports its progress through LiveData, and a nested
 * three-source combiner merges LiveData values.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository2.AccountRepository
import app.repository2.EventRepository
import app.repository2.IssueRepository
import app.repository2.MessageRepository
import app.repository2.MessagesRepository
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import ui.replies.ReplyViewModel

abstract class MessageViewModel<MsgType : Message>(
    messageRepo: MessageRepository,
    eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle,
    private val repliesRepository: MessagesRepository
) : AbstractMessageViewModel(
    messageRepo,
    eventsRepository,
    accountRepository,
    issueRepository
), ReplyViewModel {

    /**
     * Shared eagerly so postReply can read the current value synchronously; it stays null until
     * the saved state holds an id.
     */
    private val msgIdFlow = savedStateHandle.getLiveData<String>("msgId")
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts false, so the first query carries reload = false.
     */
    private val reloadFlow = MutableStateFlow(false)

    data class ViewMessageQuery(
        val msgId: String,
        val reload: Boolean
    )

    /**
     * Emits nothing until an id exists, then again whenever the id or the reload flag changes; for
     * example, id "a" followed by setReloadTrue yields (a, false) and then (a, true).
     */
    protected val msgQuery = combine(
        msgIdFlow.filterNotNull(),
        reloadFlow
    ) { msgId, reload -> ViewMessageQuery(msgId = msgId, reload = reload) }

    fun setReloadTrue() {
        reloadFlow.value = true
    }

    fun setReloadFalse() {
        reloadFlow.value = false
    }

    /**
     * flatMapLatest drops the previous id's paging stream when the id changes, and cachedIn keeps
     * loaded pages in viewModelScope across collectors.
     */
    override val repliesFlow = msgIdFlow.filterNotNull().flatMapLatest { repliesRepository.pagedReplies(it) }
        .cachedIn(viewModelScope)

    override val postedReplyId = MutableLiveData<String?>(null)

    fun switchCompany(company: String): LiveData<Resource<Unit>> {
        // The block runs once observed, emitting loading first and then success or error; any
        // Throwable maps to a network error with no detail.
        return liveData(viewModelScope.coroutineContext) {
            emit(Resource.loading(Unit))
            try {
                accountRepository.selectActiveCompany(company)
                emit(Resource.success(Unit))
            } catch (t: Throwable) {
                // Failures are reported as an error state
                emit(Resource.error(ApiError(Resource.ErrorType.NETWORK_ERROR, null), Unit))
            }
        }
    }

    override fun postReply(text: String): LiveData<Resource<Reply>> {
        val createReply = CreateReply(text)
        // The non-null assertion throws if no msgId has been set yet.
        return repliesRepository.saveReply(msgIdFlow.value!!, createReply)
    }

    /**
     * A LiveData class that can combine three LiveData values.
     */
    class CombinedLiveData<L1, L2, L3, S>(
        source1: LiveData<L1>,
        source2: LiveData<L2>,
        source3: LiveData<L3>,
        private val combine: (L1?, L2?, L3?) -> S
    ) : MediatorLiveData<S>() {

        private var source1Value: L1? = null
        private var source2Value: L2? = null
        private var source3Value: L3? = null

        /**
         * Uses super.addSource because this class's own override throws. Each source's change
         * recomputes combine from the latest known values, which stay null until that source
         * emits.
         */
        init {
            super.addSource(source1) {
                source1Value = it
                value = combine(source1Value, source2Value, source3Value)
            }
            super.addSource(source2) {
                source2Value = it
                value = combine(source1Value, source2Value, source3Value)
            }
            super.addSource(source3) {
                source3Value = it
                value = combine(source1Value, source2Value, source3Value)
            }
        }

        /**
         * Sources are fixed at construction, so adding or removing one later throws.
         */
        override fun <T : Any?> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
            throw UnsupportedOperationException()
        }

        override fun <T : Any?> removeSource(toRemote: LiveData<T>) {
            throw UnsupportedOperationException()
        }

    }

}
