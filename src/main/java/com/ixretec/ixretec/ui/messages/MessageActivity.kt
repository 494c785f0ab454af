/*
 * Opens a single message, taking its id and origin either from a view deep link or from intent
 * extras. Before super.onCreate it enables activity transitions, installs container-transform
 * shared-element transitions and postpones the enter transition. After the layout is set, it adds
 * the detail fragment under a fixed tag, choosing the fragment type by the id's prefix. Each
 * onStart hands the intent to the notification handler.
 */
package com.ixretec.ixretec.ui.messages

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import com.ixretec.ixretec.notifications.NotificationHandler
import com.ixretec.ixretec.ui.issuereporting.FullIssueFragment
import com.ixretec.ixretec.ui.messages.MessageFragment.Origin
import com.chainelsbv.ixretec.cmu.R
import javax.inject.Inject
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

open class MessageActivity : BaseMessageActivity() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature has to happen before any content is set, hence before super.onCreate and
        // setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(R.id.swipe_refresh_layout)
            duration = 350L
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(R.id.swipe_refresh_layout)
            duration = 250L
            isHoldAtEndEnabled = true
        }
        // The enter animation waits until startPostponedEnterTransition is called.
        postponeEnterTransition()

        var msgId: String?
        var origin: Origin? = Origin.UNDEFINED
        val intent = intent

        if (Intent.ACTION_VIEW == intent.action) {
            // Deeplink
            val data = intent.data
            // Throws if the VIEW intent carries no data. For a path ending in /42, the id is 42.
            msgId = data!!.lastPathSegment
            origin = Origin.DIRECT_LINK
        } else {
            // normal invocation
            val extras = intent.extras
            msgId = intent.getStringExtra("msgId")
            origin = intent.getSerializableExtra("origin") as Origin?
        }
        super.onCreate(savedInstanceState)

        val contentView = R.layout.activity_message
        setContentView(contentView)
        setupViews()

        val scrollDown = intent.getBooleanExtra("ScrollDown", false)
        val fragment: Fragment?
                = supportFragmentManager.findFragmentByTag("msgFragment")
        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // added only on first creation. Both msgId and origin must be present here, or the !!
        // throws.
        if (fragment == null) {
            val fragment = if (msgId!!.startsWith("37"))
                FullIssueFragment.newInstance(msgId, origin!!)
            else
                MessageFragment.newInstance(msgId, origin!!)
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.message_fragment_content,
                    fragment,
                    "msgFragment"
                )
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, with whatever intent the activity currently
        // holds.
        notificationHandler.handleIntent(intent)
    }

    companion object {

    }
}
