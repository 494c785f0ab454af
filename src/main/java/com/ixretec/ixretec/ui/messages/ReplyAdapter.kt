/*
 * Adapter for a non-paged list of replies with two row kinds: account replies show HTML text, a
 * profile image and a relative time with a tappable author, and system replies show a bolded HTML
 * title, a fixed-format time and an icon. getItemViewType returns 1 for system replies and 0
 * otherwise, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item
 * to that holder's bind. Taps on images and author names go to the ReplyListener given to the
 * constructor.
 */
package com.ixretec.ixretec.ui.messages

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReplySystemViewBinding
import app.binding.ReplyViewBinding
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.SpanUtils
import com.chainelsbv.ixretec.cmu.R

/**
 * showAccounts applies to every account row and decides whether its image shows the account or the
 * company.
 */
class ReplyAdapter(context: Context, private val replyListener: ReplyListener, private val showAccounts: Boolean) :
        BaseListAdapter<Reply, ReplyAdapter.ReplyViewHolder>(context) {
    override fun onBindViewHolder(holder: ReplyViewHolder, position: Int) {
        // A null item leaves the holder unbound, so it keeps whatever it showed before.
        getItemAt(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any non-zero type inflates the system layout, so only type 0 maps to account rows.
        return if (viewType != 0) {
            val binding = ReplySystemViewBinding.inflate(inflater, parent, false)
            SystemReplyViewHolder(binding)
        } else {
            val binding = ReplyViewBinding.inflate(inflater, parent, false)
            AccountReplyViewHolder(binding)
        }
    }

    // 1 for system replies, 0 for replies written by an account
    override fun getItemViewType(position: Int): Int {
        val item = getItemAt(position)
        return if (item.isSystemReply) {
            1
        } else {
            0
        }
    }

    inner class AccountReplyViewHolder(private val binding: ReplyViewBinding) : ReplyViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads adapterPosition at tap time, so it
            // reports the reply bound now, not the first one; a position with no item reports
            // nothing.
            binding.replyImage.setOnClickListener {
                val reply = getItemAt(adapterPosition)
                reply?.let { replyListener.onCompanyClick(it.company) }
            }
        }

        override fun bind(reply: Reply) {
            binding.replyText.text = HtmlUtils.trim(HtmlUtils.fromHtml(reply.content))
            // Whichever image is loaded, a tap on it still reports the company.
            if (showAccounts) {
                Profile.loadAccountImage(context, reply.account, binding.replyImage, Profile.Size.SMALL)
            } else {
                Profile.loadCompanyImage(context, reply.company, binding.replyImage, Profile.Size.SMALL)
            }
            // A non-blank account name becomes a clickable span that reports the account; an empty
            // or all-space name falls back to the company name as plain text.
            val replyAuthor = if (!reply.account.name.isBlank()) {
                SpanUtils.makeClickable(HtmlUtils.fromHtml(reply.account.name)) {
                    replyListener.onAccountClick(reply.account)
                }
            } else {
                HtmlUtils.fromHtml(reply.company.name)
            }
            // PrettyTime gives a time relative to now, such as "5 minutes ago", joined to the
            // author with the by string resource between them.
            val relativeFormat = org.ocpsoft.prettytime.PrettyTime().format(reply.createdAt)
            binding.createdAt.text = TextUtils.concat(relativeFormat, " ", context.getText(R.string.by), " ", replyAuthor)

            // LinkMovementMethod lets links inside the HTML reply text respond to taps.
            binding.replyText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    inner class SystemReplyViewHolder(private val binding: ReplySystemViewBinding) : ReplyViewHolder(binding.root) {

        override fun bind(reply: Reply) {
            // strong tags are rewritten to b before parsing with the context-aware HTML helper,
            // and the result is trimmed like account reply text.
            binding.tReplyTitle.text = reply.content
                    .replace("<strong>", "<b>")
                    .replace("</strong>", "</b>")
                    .let {
                        HtmlUtils.trim(HtmlUtils.fromHtmlWithContext(context, it))
                    }
            // System rows show an absolute time: hours and minutes, then day, month and four-digit
            // year, separated by dashes.
            binding.tCreatedAt.text = dates.DateFormats.forPattern("HH:mm dd-MM-yyyy").format(reply.createdAt)
            // iconRes is a drawable resource id on the reply; AppCompatResources resolves it,
            // including vector drawables.
            binding.replyImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, reply.iconRes))
        }
    }

    /**
     * Common base so onCreateViewHolder can return either row kind and onBindViewHolder can call
     * bind without knowing which.
     */
    abstract inner class ReplyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(data: Reply)
    }

}
