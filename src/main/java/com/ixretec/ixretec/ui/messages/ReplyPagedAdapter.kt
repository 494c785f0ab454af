/*
 * Paging counterpart of the list reply adapter: it takes PagingData of replies and draws the same
 * account and system row kinds. The DiffUtil callback lets the paging library match rows by id and
 * rebind them only when contents differ. Positions whose item is not loaded yet are typed 0 and
 * bound as account rows with placeholder text. Clicks go to the ReplyListener: an account row's
 * image reports the company, and a tap anywhere on a system row reports the reply's account.
 */
package com.ixretec.ixretec.ui.messages

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReplySystemViewBinding
import app.binding.ReplyViewBinding
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.SpanUtils
import com.chainelsbv.ixretec.cmu.R

class ReplyPagedAdapter(private val replyListener: ReplyListener, private val showAccounts: Boolean = false) :
        PagingDataAdapter<Reply, ReplyPagedAdapter.PagedReplyViewHolder>(object : DiffUtil.ItemCallback<Reply>() {
            override fun areContentsTheSame(oldItem: Reply, newItem: Reply): Boolean {
                return oldItem.areContentsEqual(newItem)
            }

            override fun areItemsTheSame(oldItem: Reply, newItem: Reply): Boolean {
                return oldItem.areIdsEqual(newItem)
            }
        }) {

    override fun onBindViewHolder(holder: PagedReplyViewHolder, position: Int) {
        // getItem returns null for a position whose page is not loaded yet, and accessing it can
        // prompt the paging library to load more; bind handles the null.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagedReplyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType != 0) {
            val binding = ReplySystemViewBinding.inflate(inflater, parent, false)
            PagedSystemReplyViewHolder(binding)
        } else {
            val binding = ReplyViewBinding.inflate(inflater, parent, false)
            PagedAccountReplyViewHolder(binding)
        }
    }

    // 1 for system replies, 0 for replies written by an account or not loaded yet
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item from an unloaded position counts as type 0, so it gets an account holder.
        return if (item != null && item.isSystemReply) {
            1
        } else {
            0
        }
    }

    inner class PagedAccountReplyViewHolder(private val binding: ReplyViewBinding) : PagedReplyViewHolder(binding.root) {

        init {
            binding.replyImage.setOnClickListener {
                // The position is read at tap time; an unloaded row gives null and reports
                // nothing.
                val reply = getItem(adapterPosition)
                reply?.let { replyListener.onCompanyClick(reply.company) }
            }
            // Set once at creation because it does not depend on which reply is bound.
            binding.replyText.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun bind(reply: Reply?) {
            if (reply != null) {
                val context = itemView.context
                binding.replyText.text = HtmlUtils.trim(HtmlUtils.fromHtml(reply.content))
                // showAccounts defaults to false, so company images are shown unless the caller
                // asks otherwise; a tap on the image always reports the company.
                if (showAccounts) {
                    Profile.loadAccountImage(context, reply.account, binding.replyImage, Profile.Size.SMALL)
                } else {
                    Profile.loadCompanyImage(context, reply.company, binding.replyImage, Profile.Size.SMALL)
                }
                // A non-blank account name becomes a clickable span that reports the account; a
                // blank one falls back to the company name as plain text.
                val replyAuthor = if (!reply.account.name.isBlank()) {
                    SpanUtils.makeClickable(HtmlUtils.fromHtml(reply.account.name)) {
                        replyListener.onAccountClick(reply.account)
                    }
                } else {
                    HtmlUtils.fromHtml(reply.company.name)
                }
                // Relative time such as "5 minutes ago", joined to the author with the by string
                // resource between them.
                val relativeFormat = org.ocpsoft.prettytime.PrettyTime().format(reply.createdAt)
                binding.createdAt.text =
                        TextUtils.concat(relativeFormat, " ", context.getText(R.string.by), " ", replyAuthor)
            } else {
                // An unloaded row gets only this literal text; the image and createdAt views are
                // not set in this branch.
                binding.replyText.text = "Placeholder"

            }
        }
    }

    inner class PagedSystemReplyViewHolder(private val binding: ReplySystemViewBinding) : PagedReplyViewHolder(binding.root) {

        init {
            // The whole system row is tappable and reports the reply's account; the list adapter
            // gives system rows no click handler.
            binding.root.setOnClickListener {
                val item = getItem(adapterPosition)
                item?.let { replyListener.onAccountClick(it.account) }
            }
        }

        override fun bind(reply: Reply?) {
            // Null items are typed 0, so this holder normally binds only loaded system replies; a
            // null leaves its views unchanged.
            if (reply != null) {
                val context = itemView.context
                // strong tags become b before parsing with the context-aware HTML helper, and the
                // result is trimmed.
                binding.tReplyTitle.text = reply.content
                        .replace("<strong>", "<b>")
                        .replace("</strong>", "</b>")
                        .let {
                            HtmlUtils.trim(HtmlUtils.fromHtmlWithContext(context, it))
                        }
                // Absolute time: hours and minutes, then day, month and four-digit year, separated
                // by dashes.
                binding.tCreatedAt.text = dates.DateFormats.forPattern("HH:mm dd-MM-yyyy").format(reply.createdAt)
                binding.replyImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, reply.iconRes))
            }
        }
    }

    // Common base that lets onCreateViewHolder return either row kind and onBindViewHolder pass a
    // possibly null reply to bind.
    abstract inner class PagedReplyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(reply: Reply?)
    }

}
