package com.ixretec.ixretec.view.channels

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import app.ui.view.SeparatedTextView
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.MsgTypeResources

/**
 * The line above a message being written: the channel it goes to, its type and the group that receives it.
 * The group can be tapped ([setOnClickListener] with a [GroupClickListener]).
 */
class MessageWriteSummaryLine(context: Context, attrs: AttributeSet) : SeparatedTextView(context, attrs) {
    private var channel: Channel? = null
    private var msgType: MsgTypeEnum? = null
    private var group: QuickList? = null
    private var onlyShowGroup = false
    private var groupClickListener: GroupClickListener? = null

    fun interface GroupClickListener {
        fun onGroupClick(group: QuickList)
    }

    fun setChannel(channel: Channel?) {
        this.channel = channel
        initContent()
    }

    fun setMsgType(msgType: MsgTypeEnum?) {
        this.msgType = msgType
        initContent()
    }

    fun setGroup(group: QuickList?) {
        this.group = group
        initContent()
    }

    fun setOnlyShowGroup(onlyShowGroup: Boolean) {
        this.onlyShowGroup = onlyShowGroup
        initContent()
    }

    fun setOnClickListener(listener: GroupClickListener?) {
        groupClickListener = listener
        initContent()
    }

    private fun getGroupComponent(group: QuickList): CharSequence {
        val name = SpannableString(TextUtils.concat(HtmlUtils.fromHtml(group.name ?: ""), " (${group.count})"))
        name.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                groupClickListener?.onGroupClick(group)
            }
        }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return TextUtils.concat(createIconSpan(R.drawable.sc_users), createNbspSpan(), name)
    }

    override fun initContent() {
        val parts = ArrayList<CharSequence>()
        if (!onlyShowGroup) {
            channel?.let { parts.add(TextUtils.concat(createIconSpan(R.drawable.sc_chat), createNbspSpan(), HtmlUtils.fromHtml(it.name))) }
            msgType?.let { parts.add(MsgTypeResources.typeLabel(context, it)) }
        }
        group?.let { parts.add(getGroupComponent(it)) }
        text = parts.fold<CharSequence, CharSequence>("") { acc, part -> if (acc.isEmpty()) part else TextUtils.concat(acc, createSeparator(), part) }
    }
}
