/*
 * Models a conversation reply with its author company and account, derives an icon and a system
 * flag from event and reply type, and supports diffing via ContentComparable.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable
import com.chainelsbv.ixretec.cmu.R
import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class Reply(
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("content")
    val content: String,
    @SerializedName("company")
    val company: Company,
    @SerializedName("account")
    val account: Account,
    var ownerId: String? = null,
    val icon: String? = null,
    val event: String? = null,
    @SerializedName("reply_type")
    val replyType: String? = "Default"
) : Serializable, ContentComparable {

    val iconRes: Int
        get() {
            // Unknown or null events fall back to the tools icon, the same one used for status
            // changes.
            return when (event) {
                "issue.status.changed" -> R.drawable.sc_tools
                "issue.assignees.changed" -> R.drawable.sc_users
                "issue.attachments.added" -> R.drawable.sc_paper_clip
                "requests.submission.status.change" -> R.drawable.sc_clipboard_checklist
                else -> R.drawable.sc_tools
            }
        }

    /**
     * Only the exact value "IssueSystemReply" counts; the "Default" value and null give false.
     */
    val isSystemReply: Boolean
        get() = replyType == "IssueSystemReply"

    /**
     * Only content is compared, so changes to other fields still count as unchanged; a non-Reply
     * or null argument gives false.
     */
    override fun areContentsEqual(o: ContentComparable?): Boolean {
        return (o as? Reply)?.let { it.content == this.content } ?: false
    }

    override fun areIdsEqual(o: ContentComparable?): Boolean {
        return (o as? Reply)?.let { it.id == this.id } ?: false
    }

}
