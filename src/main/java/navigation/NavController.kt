package navigation

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.files.FilesFragment
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.ui.profile.CompanyActivity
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

    fun setup(activity: AppCompatActivity?) = setActivity(activity)

    /** Opens the profile of [account]. */
    fun navigateToAccount(account: Account) {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, CompanyActivity::class.java).putExtra("activeAccountID", account.id))
    }

    /** Opens the profile of [company]. */
    fun navigateToCompany(company: Company) {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, CompanyActivity::class.java).putExtra("activeCompanyID", company.id))
    }

    /** Opens the profile of the company [companyId] (the drawer's environment and "my company" items). */
    fun showCompanyProfile(companyId: String?) {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, CompanyActivity::class.java).putExtra("activeCompanyID", companyId))
    }

    /** Opens the survey of message [msgId] to answer it. */
    fun navigateToSurvey(msgId: String) {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, SurveyActivity::class.java).putExtra("msgId", msgId).putExtra("type", "form"))
    }

    fun navigateToSurveyResults(msgId: String) = navigateToMessageAnswers(msgId)

    /** Opens issue [id] in IssueActivity, growing it out of [sharedView] (whose transition name is "message_<id>"). */
    fun openIssue(id: String, origin: MessageFragment.Origin, sharedView: View) {
        val activity = activity ?: return
        // IssueActivity, named so that the navigator doesn't wait for the message screen's activity
        val intent = Intent().setClassName(activity, "com.ixretec.ixretec.ui.issuereporting.IssueActivity")
            .putExtra("msgId", id).putExtra("origin", origin)
        val options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, "message_$id")
        activity.startActivity(intent, options.toBundle())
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

    /**
     * Opens [service] by its type: alarm, booking, request forms and turnover have their own activity, the others are
     * hosted by ServiceActivity; each gets the service's id, type and community and where it was opened from.
     */
    fun openService(service: Service, options: Bundle?, origin: String) {
        val activity = activity ?: return
        val screen = when (service.serviceType) {
            IxretecService.ALARM.value -> com.ixretec.ixretec.ui.alarm.AlarmActivity::class.java
            IxretecService.BOOKING.value -> com.ixretec.ixretec.ui.booking.BookingActivity::class.java
            IxretecService.FORMS.value -> com.ixretec.ixretec.ui.forms.RequestFormsActivity::class.java
            IxretecService.TURNOVER.value -> com.ixretec.ixretec.ui.turnover.TurnoverActivity::class.java
            else -> com.ixretec.ixretec.ui.services.ServiceActivity::class.java
        }
        val intent = Intent(activity, screen).putExtra("serviceId", service.id)
            .putExtra("serviceType", service.serviceType).putExtra("communityId", service.communityId).putExtra("origin", origin)
        activity.startActivity(intent, options)
    }

    fun openService(service: Service, origin: String) = openService(service, null, origin)
}
