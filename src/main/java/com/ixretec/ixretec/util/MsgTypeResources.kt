/*
 * Maps each message type to an icon drawable and a localized label. Both when expressions cover
 * every enum constant, so a new constant will not compile until both maps get a branch. ALERT and
 * ISSUE share one icon.
 */
package com.ixretec.ixretec.util

import android.content.Context
import androidx.annotation.DrawableRes
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.chainelsbv.ixretec.cmu.R

object MsgTypeResources {
    @DrawableRes
    fun iconFor(msgType: MsgTypeEnum): Int = when (msgType) {
        MsgTypeEnum.MESSAGE -> R.drawable.sc_mail
        MsgTypeEnum.ALERT -> R.drawable.sc_exclamation
        MsgTypeEnum.EVENT -> R.drawable.sc_calendar
        MsgTypeEnum.QUESTION -> R.drawable.sc_clipboard_checklist
        MsgTypeEnum.DYNAMICSUPPLY -> R.drawable.sc_label
        MsgTypeEnum.ISSUE -> R.drawable.sc_exclamation
        MsgTypeEnum.ISSUEV2 -> R.drawable.sc_tools
    }

    /**
     * Depends only on the message's type, so all messages of one type get the same label.
     */
    fun messageLabel(context: Context, message: Message): String = typeLabel(context, message.msgType)

    fun typeLabel(context: Context, msgType: MsgTypeEnum): String = when (msgType) {
        // MESSAGE is shown with the news string.
        MsgTypeEnum.MESSAGE -> context.resources.getString(R.string.news)
        MsgTypeEnum.ALERT -> context.resources.getString(R.string.alert)
        MsgTypeEnum.EVENT -> context.getString(R.string.event)
        MsgTypeEnum.QUESTION -> context.resources.getString(R.string.survey)
        MsgTypeEnum.DYNAMICSUPPLY -> context.resources.getString(R.string.supply)
        MsgTypeEnum.ISSUE -> context.getString(R.string.incident)
        MsgTypeEnum.ISSUEV2 -> context.getString(R.string.issue)
    }
}
