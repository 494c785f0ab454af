package navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.files.FilesFragment
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.ui.survey.SurveyActivity

/**
 * The app's navigator: opens screens (services, profiles, messages, the access card) from the activity
 * that it is set up with. Each screen that injects it gets its own and hands it its activity.
 */
class NavController {
    private var activity: AppCompatActivity? = null

    fun setActivity(activity: AppCompatActivity?) {
        this.activity = activity
    }

    fun setupWithActivity(activity: AppCompatActivity) {
        setActivity(activity)
    }

    /** Shows the account's access card: its name, active company and e-mail. */
    fun showAccessCard(account: Account) {
        val activity = activity ?: return
        val company = account.getCompany(account.activeCompany)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.access_card)
            .setMessage(listOfNotNull(account.name, company?.name, account.email).joinToString("\n"))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** Opens the results of the survey of message [msgId]. */
    fun navigateToMessageAnswers(msgId: String) {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, SurveyActivity::class.java).putExtra("msgId", msgId).putExtra("type", "results"))
    }

    /** Shows the folder [dirId] of [group]'s drive in the main screen's place of the folder [parentDir]; back returns to it. */
    fun navigateToDirectory(group: Company?, dirId: String, parentDir: String) {
        val activity = activity ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.pager, FilesFragment.newInstance(group!!, dirId, parentDir), "MainActivity")
            .addToBackStack(null)
            .commit()
    }
}
