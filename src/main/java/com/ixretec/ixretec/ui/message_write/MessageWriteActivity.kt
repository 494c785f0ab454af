/*
 * Hosts the message-writing screen and shows exactly one write fragment under the "msgWrite" tag.
 * Before the activity is created, it sets up a Material container-transform shared-element
 * transition on the content root. On first creation it copies the launching intent's share data
 * into a bundle. It then picks the fragment from the "MsgType" extra. Back presses go to a
 * form-holding fragment first, which steps its form back until the form reaches the first step.
 */
package com.ixretec.ixretec.ui.message_write

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.chainelsbv.ixretec.cmu.R
import app.peldarel.PeldaRelFragment
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import app.ui.common.FormHolder

class MessageWriteActivity : MessageWriteBaseActivity() {

    /**
     * This is filled only on first creation. After a recreation it stays null, but the restored
     * fragment is found by tag, so the null bundle is never passed on.
     */
    private var shareBundle: Bundle? = null

    private fun showMessageFragment(msgType: MsgTypeEnum?, bundle: Bundle?) {
        // A new fragment is created only when none is tagged "msgWrite". A fragment restored after
        // recreation is therefore kept rather than replaced.
        supportFragmentManager.findFragmentByTag("msgWrite") ?: run {
            // issue v2 messages use their own write fragment
            val f: Fragment =
                if (msgType == MsgTypeEnum.ISSUEV2) PeldaRelFragment.newInstance() else MessageWriteFragment2.newInstance(
                    bundle
                )
            supportFragmentManager.beginTransaction().replace(R.id.main_content, f, "msgWrite").commit()
        }
    }

    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentByTag("msgWrite")
        if (f is FormHolder) {
            // A form past its first step uses up the back press by moving back one step. At step
            // 0, or when the fragment is not a FormHolder, the default back handling closes the
            // screen.
            if (f.form.currentStepPosition > 0) {
                f.form.goToPrevious()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and shared-element transitions are configured here because
        // requestFeature has to be called before setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

        // Setup the shared element transition
        findViewById<View>(android.R.id.content)
            .setTransitionName("shared_message_write")

        // Both transforms target the content root that carries the transition name above. Entering
        // runs for 350 ms and returning runs for 250 ms.
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 350
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 250
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_message)
        val intent = intent
        // A missing extra gives null here, which selects MessageWriteFragment2 rather than the
        // issue v2 fragment.
        val msgType = intent.getSerializableExtra("MsgType") as MsgTypeEnum?
        val receivedAction = intent.action

        if (savedInstanceState == null) {
            // The action, MIME type and extras of the launching intent are kept together so the
            // fragment can import shared text or files.
            shareBundle = Bundle().apply {
                putString("action", intent.action)
                putString("type", intent.type)
                putParcelable("extras", intent.extras)
            }
        }
        showMessageFragment(msgType, shareBundle)
    }

    companion object
}
