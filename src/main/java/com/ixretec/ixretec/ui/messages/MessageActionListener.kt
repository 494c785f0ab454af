/*
 * Declares the callbacks a message list uses to report user actions on events, messages, files,
 * issues, questions and accounts to whoever implements it. Each method receives the affected model
 * object, and some also carry extra values such as the new issue status or a vote.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Question
import com.ixretec.ixretec.api.model.Status

/**
 * Interface definition of action callbacks in messages
 */
interface MessageActionListener {

    fun onEventEdited(event: Event)

    fun onEventDismissed(event: Event)

    fun onEventSelected(event: Event)

    fun onMessageDeleted(message: Message)

    fun onMessagePinned(message: Message)

    fun onMessageReplied(message: Message)

    fun onMessageSelected(message: Message)

    fun onMessageLongPressed(message: Message)

    /**
     * Besides the file, passes the view that was acted on and a transition name that may be null.
     */
    fun onFileSelected(file: File, fileView: View, transitionName: String?)

    fun onIssueStatusChanged(issue: Issue, status: Status.StatusEnum)

    fun onQuestionSelected(question: Question)

    fun onQuestionReplied(question: Question)

    fun onQuestionDeleted(question: Question)

    fun onQuestionEdited(question: Question)

    fun onQuestionVoteChanged(question: Question, vote: Int)

    fun onAccountSelected(account: Account)
}
