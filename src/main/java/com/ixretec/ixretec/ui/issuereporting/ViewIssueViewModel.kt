/*
 * Loads one issue for the issue detail screen and derives its reply state. The base class's
 * message query drives issue, and issue in turn drives the lookup of that issue's issue-reporting
 * service. Account, issue and service then feed canReply, while account and issue alone feed
 * showsReplyNotice. Deleting a message goes to the repository only when the message is flagged.
 */
package com.ixretec.ixretec.ui.issuereporting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageListViewModel
import com.ixretec.ixretec.ui.messages.MessageViewModel
import com.chainelsbv.ixretec.cmu.R
import kotlinx.coroutines.flow.filterNotNull
import app.repository.LiveDataUtils
import app.repository2.AccountRepository
import app.repository2.EventRepository
import app.repository2.IssueRepository
import app.repository2.IssueRepository2
import app.repository2.MessageRepository
import app.repository2.MessagesRepository
import app.repository2.ServiceRepository

class ViewIssueViewModel(
    messageRepo: MessageRepository,
    eventsRepository: EventRepository,
    accountRepository: AccountRepository,
    issueRepository: IssueRepository,
    savedStateHandle: SavedStateHandle,
    repliesRepository: MessagesRepository,
    private val issueReportingRepository: IssueRepository2,
    private val serviceRepository: ServiceRepository
) : MessageViewModel<IssueV2>(
    messageRepo,
    eventsRepository,
    accountRepository,
    issueRepository,
    savedStateHandle,
    repliesRepository
) {

    /**
     * Null queries are dropped, and switchMap moves to a new repository source each time the query
     * changes, so only the latest msgId is observed; the reload flag is passed straight to the
     * repository.
     */
    val issue: LiveData<Resource<IssueV2>> = msgQuery.filterNotNull().asLiveData().switchMap {
        issueReportingRepository.getIssue(it.msgId, it.reload)
    }

    private val service: LiveData<Service?> = issue.switchMap { resource ->
        val issueCat = resource.data
        // Until the issue data arrives, no service request is made, so inGroupId is never read
        // from a missing issue; a LiveDataUtils source is used instead.
        val serviceResource: LiveData<Resource<Service>> = if (issueCat != null) {
            serviceRepository.getIxretecService(issueCat.inGroupId, IxretecService.ISSUEREPORTING, false)
        } else {
            LiveDataUtils.cacheBasedLiveData()
        }
        Transformations.map(serviceResource, ServiceExtractor())
    }

    /**
     * Combines the account, the issue and the service through CanReplyChecker.canReply.
     */
    override val canReply: LiveData<Boolean> = CombinedLiveData(
        accountLiveData,
        issue,
        service,
        CanReplyChecker::canReply
    )

    /**
     * Always false; this screen never disables its controls through this value.
     */
    override val areDisabled: LiveData<Boolean> = MutableLiveData(false)

    override val showsReplyNotice: LiveData<Boolean> = MessageListViewModel.CombinedLiveData(
        accountLiveData,
        issue,
        PublicIssueHiddenChecker::isHiddenFromAccount
    )

    override val replyNoticeRes = R.string.notice_private_issue_reply

    /** The issue as FullIssueFragment reads it, and the active account. */
    val issueResource get() = issue
    val account get() = accountLiveData

    fun getService(): LiveData<Service?> {
        return service
    }

    /**
     * Does nothing when isFlagged is false; the repository delete runs only for flagged messages.
     */
    fun deleteMessageIfFlagged(messageID: String, isFlagged: Boolean) {
        if (isFlagged) {
            issueReportingRepository.deleteMessage(messageID)
        }
    }
}
