/*
 * Turns Firebase push messages into local notifications, and registers the device token again when
 * Firebase issues a new one. The data map is checked first for info_message, then for
 * chat_message. The chosen JSON is parsed with Gson and handed, with the whole map as a Bundle, to
 * NotificationBuilder. The built result is then posted through NotificationManager. Both callbacks
 * block on their coroutine work with runBlocking.
 */
package com.ixretec.ixretec.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import auth.AuthManager
import com.ixretec.ixretec.api.model.ChatMessageDTO
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.auth.DeviceTokenManager
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.messaging.RemoteMessage
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import com.google.gson.Gson

internal class GcmListenerService : HiltMessagingService() {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var tokenManager: DeviceTokenManager

    @Inject
    lateinit var notificationBuilder: NotificationBuilder

    private val bundleQueue: Queue<Bundle> = LinkedList()
    private val maxQueueSize = 2
    companion object {
        private val tag = GcmListenerService::class.java.simpleName
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        val map = msg.data
        map.toString()
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val messageJson = map["info_message"]
        val chatString = map["chat_message"]
        // push remote notification -> local notification
        runBlocking {
            // info_message wins: when both keys are present, only the info notification is built.
            // When neither is present, notification stays null and nothing is posted.
            val notification: NotificationBuilder.BuiltNotification? = when (messageJson){
                null -> when (chatString){
                    null -> null
                    else -> {
                        tag
                        val chatMsg = gson.fromJson(chatString, ChatMessageDTO::class.java)
                        val nb = notificationBuilder
                        nb.buildChatNotification(mapToBundle(map), chatMsg)
                    }
                }
                else -> {
                    val not = gson.fromJson(messageJson, Notification::class.java)
                    val nb = notificationBuilder
                    nb.buildNotification(mapToBundle(map), not)
                }
            }
            // A later notification posted with the same id replaces this one.
            notification?.let {  nm.notify(it.id, it.notification )}
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        when {
            // The new token is registered only when an account of this app's account type exists
            // and its name differs from the app_name string. Otherwise the token is ignored.
            authManager.getAccount(getString(R.string.account_type)) != null
                && authManager.getAccountName(getString(R.string.account_type)) != getString(R.string.app_name)
            -> runBlocking{tokenManager.registerToken(newToken)}
            else -> {}
        }
    }

    /*** HELPERS ***/
    private fun mapToBundle(map: Map<String, String>) = Bundle().apply {
        // Each data entry becomes a string extra, so the builders read the raw push payload from
        // the Bundle.
        map.forEach { putString(it.key, it.value) }
    }
}
