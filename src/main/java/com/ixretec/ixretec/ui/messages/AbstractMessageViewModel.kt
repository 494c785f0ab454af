/*
 * Gives message screens a shared set of actions on messages, questions, events and issues, each
 * returning a LiveData of Resource for the caller to observe. The account, community and company
 * flows from the account repository become LiveData bound to viewModelScope, so their collection
 * ends when the view model is cleared. Most action methods forward straight to a repository, while
 * unRegisterEvent first loads the current account inside a liveData builder.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.repository2.AccountRepository
import app.repository2.EventRepository
import app.repository2.IssueRepository
import app.repository2.MessageRepository
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.mvp.Resource

abstract class AbstractMessageViewModel(
    messageRepo: MessageRepository,
    private val eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    private val issueRepository: IssueRepository,
) : ViewModel() {

    /**
     * Exposed to subclasses and assigned in the init block from the constructor parameters.
     */
    protected val messageRepository: MessageRepository
    protected val accountRepository: AccountRepository

    init {
        messageRepository = messageRepo
        this.accountRepository = accountRepository
    }

    /**
     * Using viewModelScope's context ties each flow's collection to this view model's lifetime.
     */
    val accountLiveData = accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)
    val communityLiveData = accountRepository.getCommunityFlow().asLiveData(viewModelScope.coroutineContext)
    val companyLiveData = accountRepository.getFullCompanyFlow().asLiveData(viewModelScope.coroutineContext)

    /**
     * msg must not be null; the !! throws NullPointerException before the repository is reached.
     */
    fun answerQuestion(msg: Question?, answerId: Int): LiveData<Resource<Void>> {
        return messageRepository.saveVote2(msg!!, answerId)
    }

    fun updatePresence(event: Event, presence: Presence): LiveData<Resource<Presence>> {
        return eventsRepository.addPresence(event, presence)
    }

    fun fetchMessage(msg: Message?): LiveData<Resource<Message>> {
        return messageRepository.followMessage(msg!!)
    }

    fun deleteMessage(msg: Message?): LiveData<Resource<Void>> {
        return messageRepository.markInterested2(msg!!)
    }

    fun archiveMessage(msg: Message?): LiveData<Resource<Void>> {
        return messageRepository.unmarkInterested(msg!!)
    }

    fun unRegisterEvent(event: Event): LiveData<Resource<Boolean>> {
        // The builder runs only once the result is observed; it loads the account, then forwards
        // the repository's LiveData through emitSource, and a null account throws at the !!.
        return liveData {
            val account = accountRepository.loadMyAccount()
            emitSource(eventsRepository.unRegisterEvent(event, account!!))
        }
    }

    fun updateMessage(msg: Message?): LiveData<Resource<Message>> {
        return messageRepository.unfollowMessage(msg!!)
    }

    /**
     * Unlike the other actions, null issue and status are passed through to the repository
     * unchecked.
     */
    fun updateIssueStatus(issue: Issue?, status: Status?): LiveData<Resource<Void?>> {
        return issueRepository.updateStatus(issue, status)
    }
}
