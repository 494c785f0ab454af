/*
 * Builds one separated line from up to three parts: the message type with its icon, the channel
 * name, and a clickable group name. Each of the four setters stores its value and rebuilds the
 * whole text. Null parts are skipped. With onlyShowGroup set, only the group part can appear.
 */
package com.ixretec.ixretec.view.channels

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import app.ui.view.SeparatedTextView
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.MsgTypeResources
import com.ixretec.ixretec.util.clickableText

/**
 * The line above a message being written: its type, its channel and the group it is sent to;
 * a click on the group goes to the [GroupClickListener].
 */
class MessageWriteSummaryLine(context: Context, attrs: AttributeSet) : SeparatedTextView(context, attrs) {

    interface GroupClickListener {
        fun onGroupClick(group: QuickList)
    }

    private var msgType: MsgTypeEnum? = null
    private var channel: Channel? = null
    private var group: QuickList? = null
    private var onlyShowGroup: Boolean = false
    private var groupClickListener: GroupClickListener? = null

    fun setMsgType(msgType: MsgTypeEnum?) {
        this.msgType = msgType
        initContent()
    }

    fun setChannel(channel: Channel?) {
        this.channel = channel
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

    /**
     * This overloads View.setOnClickListener with another parameter type and affects only the
     * group part. The click lambda reads groupClickListener at click time, so setting it after
     * setGroup still works.
     */
    fun setOnClickListener(listener: GroupClickListener) {
        groupClickListener = listener
    }

    override fun initContent() {
        val parts = ArrayList<CharSequence>()
        if (!onlyShowGroup) {
            msgType?.let {
                parts.add(TextUtils.concat(createIconSpan(MsgTypeResources.iconFor(it)), createNbspSpan(),
                    MsgTypeResources.typeLabel(context, it)))
            }
            channel?.let { parts.add(HtmlUtils.fromHtml(it.name)) }
        }
        group?.let { quickList ->
            parts.add(clickableText(HtmlUtils.fromHtml(quickList.name)) { groupClickListener?.onGroupClick(quickList) })
        }
        // The first part replaces the empty seed, and each later part is joined after a separator.
        // Type, channel and group give "type, separator, channel, separator, group". No parts
        // gives an empty text.
        text = parts.foldIndexed<CharSequence, CharSequence>("") { index, line, part ->
            if (index == 0) part else TextUtils.concat(line, createSeparator(), part)
        }
    }
}
