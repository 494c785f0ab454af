/*
 * Hosts the notification list. onCreate sets up the toolbar with an up button and adds a
 * NotificationListFragment only on a fresh start, because after recreation the fragment manager
 * restores the fragment it already had. Each onStart passes the current intent to the injected
 * NotificationHandler.
 */
package com.ixretec.ixretec.ui.notifications

import android.os.Bundle
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.notifications.NotificationHandler
import javax.inject.Inject

/** The notifications list (the drawer's "Notifications"), also opened by tapping an info push notification. */
class NotificationActivity : HiltNotificationActivity() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.notifications)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.notification_content, NotificationListFragment())
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        notificationHandler.handleIntent(intent)
    }
}
