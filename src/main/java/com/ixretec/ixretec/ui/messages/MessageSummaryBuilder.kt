/*
 * Fills a SummaryBuilder for one message: created time, account name as title, channel name
 * colored with the theme accent, and a group text taken from a shared reference.
 */
package com.ixretec.ixretec.ui.messages

import app.ui.view.SummaryBuilder
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.SpanUtils
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import java.util.concurrent.atomic.AtomicReference

internal class MessageSummaryBuilder(
    private val message: Message,
    private val presenter: MessageAdapter2,
    private val summaryText: AtomicReference<CharSequence?>
) : (SummaryBuilder) -> Unit {

    override fun invoke(builder: SummaryBuilder) {
        configure(builder)
    }

    private fun configure(vh: SummaryBuilder) {
        vh.setCreatedAt { message.createdAt }
        vh.setTitle { HtmlUtils.fromHtml(message.account.name) }
        vh.setChannel {
            SpanUtils.colorSpan(
                HtmlUtils.fromHtml(message.channel.name),
                ThemeUtils.resolveColor(presenter.context, R.attr.colorAccent)
            )
        }
        // Every value is passed as a lambda, so this reads the reference whenever the builder
        // calls it and shows any text stored later. An empty reference gives an empty string.
        vh.setGroup { summaryText.get() ?: "" }
    }
}
