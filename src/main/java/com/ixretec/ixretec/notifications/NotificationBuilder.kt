/*
 * Each push ends in a BuiltNotification that pairs a fixed id with a platform notification;
 * nothing in this class calls notify, so posting is up to the caller. Both public entry points
 * first store the push in the app's repositories, then append a PlatformNotification to
 * notificationRepository2. The list of shown entries that call returns feeds the private build.
 * build creates the channel, lists the shown messages, and attaches the content and delete
 * intents.
 */
package com.ixretec.ixretec.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.repository2.AccountRepository
import app.repository2.ChatRepository
import app.repository2.IssueRepository2
import app.repository2.MessageRepository
import app.repository2.NotificationRepository
import app.repository2.NotificationRepository2
import com.chainelsbv.ixretec.cmu.R
import com.google.gson.Gson
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.model.ChatMessageDTO
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.ui.alarm.AlarmActivity
import com.ixretec.ixretec.ui.messages.MessageActivity
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.ui.notifications.NotificationActivity
import com.ixretec.ixretec.util.HtmlUtils

/**
 * Turns a push message into the notification shown in the system bar. Info notifications and alarm chat messages
 * each keep one notification (ids [INFO] and [ALARM], NotificationHandler's actions) that lists every push since it was
 * last opened or dismissed. Opening it (the `notificationId` extra) or dismissing it (DeleteNotificationIntent) lets
 * NotificationHandler mark them read or acknowledge the alarm.
 */
class NotificationBuilder(
    private val context: Context,
    gson: Gson,
    private val notificationRepository2: NotificationRepository2,
    private val notificationRepository: NotificationRepository,
    private val messageRepository: MessageRepository,
    private val chatRepository: ChatRepository,
    private val issueRepository: IssueRepository2,
    private val accountRepository: AccountRepository
) {
    /**
     * The id is always INFO or ALARM, the same values used as PendingIntent request codes below.
     */
    class BuiltNotification(val id: Int, val notification: android.app.Notification)

    /** An info notification: it joins the notifications list; its message, if any, is refreshed. */
    suspend fun buildNotification(data: Bundle, notification: Notification): BuiltNotification {
        notificationRepository.addNotification(notification)
        /**
         * A messageId starting with "37" is refreshed through issueRepository and any other
         * through messageRepository; with no messageId, neither refresh runs.
         */
        notification.messageId?.let {
            if (it.startsWith("37")) issueRepository.refreshIssue(it) else messageRepository.refreshMessage(it)
        }
        /**
         * The title is the community's name, or the app name when the push has no community, with
         * any HTML stripped to plain text.
         */
        val title = HtmlUtils.toPlainText(notification.community?.name ?: context.getString(R.string.app_name))
        val shown = notificationRepository2.addNotification(
            PlatformNotification(title = title, message = HtmlUtils.toPlainText(notification.content), chatId = null, isAlarm = false)
        )
        // One push opens its message; several open the notifications list
        val messageId = notification.messageId
        /**
         * Example: when shown holds one entry and this push has a messageId, the tap opens
         * MessageActivity on that message. When shown holds two entries, it opens
         * NotificationActivity, even if the newest push has a messageId.
         */
        val target = if (shown.size == 1 && messageId != null) {
            Intent(context, MessageActivity::class.java)
                .putExtra("msgId", messageId)
                .putExtra("origin", MessageFragment.Origin.PUSH_NOTIFICATION)
        } else {
            Intent(context, NotificationActivity::class.java)
        }
        target.putExtra("notificationId", INFO)
        val contentIntent = TaskStackBuilder.create(context).addNextIntentWithParentStack(target).createActivityIntent(INFO)
        return build(INFO, shown, contentIntent)
    }

    /**
     * An alarm chat message: it goes into the chat. It shows no notification when it is the user's own, a read receipt,
     * or its chat is open (AlarmChatFragment keeps the open chat's id in the preference "openChat").
     */
    suspend fun buildChatNotification(data: Bundle, chatMessage: ChatMessageDTO): BuiltNotification? {
        chatRepository.insertChatMessageViaNotification(chatMessage)
        val openChat = PreferenceManager.getDefaultSharedPreferences(context).getString("openChat", null)
        // This return comes after the insert above, so read receipts, own messages and messages
        // for the open chat still reach the chat store; only the notification is skipped.
        if (chatMessage.type == ChatMessage.TypeEnum.HAS_READ || chatMessage.channelId == openChat
            || chatMessage.account.id == accountRepository.loadMyAccount()?.id) {
            return null
        }
        // The line is the sender's name plus the raw chat text; only the company and sender names
        // pass through HtmlUtils.
        val shown = notificationRepository2.addNotification(
            PlatformNotification(
                title = HtmlUtils.toPlainText(chatMessage.company.name),
                message = HtmlUtils.toPlainText(chatMessage.account.name) + ": " + chatMessage.message,
                chatId = chatMessage.channelId,
                isAlarm = true
            )
        )
        // The deep link opens AlarmActivity at alarmChatFragment in nav_alarm with chatId and
        // notificationId as arguments, and builds the back stack from the graph rather than
        // opening a lone screen.
        val contentIntent = NavDeepLinkBuilder(context)
            .setComponentName(AlarmActivity::class.java)
            .setGraph(R.navigation.nav_alarm)
            .setDestination(R.id.alarmChatFragment)
            .setArguments(bundleOf("chatId" to chatMessage.channelId, "notificationId" to ALARM))
            .createTaskStackBuilder()
            .createActivityIntent(ALARM)
        return build(ALARM, shown, contentIntent)
    }

    /**
     * shown must not be empty, because last() throws NoSuchElementException on an empty list; both
     * callers rely on addNotification returning at least the entry just added.
     */
    private fun build(id: Int, shown: List<PlatformNotification>, contentIntent: PendingIntent?): BuiltNotification {
        val alarm = id == ALARM
        val channel = if (alarm) ALARM_CHANNEL else INFO_CHANNEL
        // Creating a channel that already exists does not change its importance, so repeating this
        // on every push is harmless; below Android O the call does nothing.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(channel, if (alarm) NotificationManagerCompat.IMPORTANCE_HIGH else NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(if (alarm) R.string.notification_channel_alarms else R.string.notifications))
                .build()
        )
        val latest = shown.last()
        val style = NotificationCompat.InboxStyle()
        shown.forEach { style.addLine(it.message) }
        // Using id as the request code keeps the info and alarm delete intents apart, and
        // FLAG_UPDATE_CURRENT rewrites the alarm extra of an existing one. FLAG_IMMUTABLE is only
        // added from Android M, the first version where it exists.
        val deleteIntent = PendingIntent.getService(
            context, id, Intent(context, DeleteNotificationIntent::class.java).putExtra(DeleteNotificationIntent.EXTRA_ALARM, alarm),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // With one entry, the expanded view shows its full message. With more, it shows one inbox
        // line per push and setNumber gives the count; for example, 3 shown entries give 3 lines
        // and number 3. The time falls back to now when the latest entry has no createdAt.
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.sc_notification_bell)
            .setContentTitle(latest.title)
            .setContentText(latest.message)
            .setStyle(if (shown.size > 1) style else NotificationCompat.BigTextStyle().bigText(latest.message))
            .setNumber(shown.size)
            .setWhen(latest.createdAt?.time ?: System.currentTimeMillis())
            .setPriority(if (alarm) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .build()
        return BuiltNotification(id, notification)
    }

    /**
     * INFO and ALARM serve as both notification ids and request codes. The channel ids must stay
     * stable, because the system keeps the user's channel settings under them.
     */
    companion object {
        const val INFO = 1
        const val ALARM = 2
        private const val INFO_CHANNEL = "notifications"
        private const val ALARM_CHANNEL = "alarms"
    }
}
