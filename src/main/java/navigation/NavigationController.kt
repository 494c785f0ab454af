package navigation

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixretec.ixretec.ui.messages.MessageActivity
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.ui.survey.SurveyActivity

/**
 * Opens the screens that the timeline leads to (a message, its replies, a survey and its results)
 * from the activity that it is attached to.
 */
class NavigationController {
    private var activity: AppCompatActivity? = null

    fun attach(activity: AppCompatActivity?) {
        this.activity = activity
    }

    /** Opens the message, growing it out of [sharedView] (whose transition name is "message_<id>"). */
    fun openMessage(msgId: String, origin: MessageFragment.Origin, sharedView: View) {
        val activity = activity ?: return
        val options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, "message_$msgId")
        activity.startActivity(messageIntent(activity, msgId, origin), options.toBundle())
    }

    /** Opens the message. */
    fun openMessage(msgId: String, origin: MessageFragment.Origin) {
        val activity = activity ?: return
        activity.startActivity(messageIntent(activity, msgId, origin))
    }

    /** Opens the message scrolled down to its replies. */
    fun openReply(msgId: String, origin: MessageFragment.Origin) {
        val activity = activity ?: return
        activity.startActivity(messageIntent(activity, msgId, origin).putExtra("ScrollDown", true))
    }

    fun openSurvey(msgId: String) = openSurvey(msgId, "form")

    fun openSurveyResults(msgId: String) = openSurvey(msgId, "results")

    private fun openSurvey(msgId: String, type: String) {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, SurveyActivity::class.java).putExtra("msgId", msgId).putExtra("type", type))
    }

    private fun messageIntent(activity: AppCompatActivity, msgId: String, origin: MessageFragment.Origin) =
        Intent(activity, MessageActivity::class.java).putExtra("msgId", msgId).putExtra("origin", origin)
}
