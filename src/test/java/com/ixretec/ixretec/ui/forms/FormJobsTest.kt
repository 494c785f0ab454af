package com.ixretec.ixretec.ui.forms

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.ServiceSteps.click
import com.ixretec.ixretec.ui.ServiceSteps.find
import com.ixretec.ixretec.ui.ServiceSteps.fragments
import com.ixretec.ixretec.ui.ServiceSteps.openService
import com.ixretec.ixretec.ui.ServiceSteps.texts
import com.ixretec.ixretec.ui.forms.create.SubmissionSuccessSheet
import com.ixretec.ixretec.ui.forms.dialog.ConfirmWorkflowStatusDialog
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.stored
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FormJobsTest {
    /** Ben opens the Parking permit form, answers it (XY-987-Z, Van) and accepts its policy on the confirm step. */
    private fun answerParkingPermit(): FragmentActivity {
        val forms = openService("ben@bakery.test", "user123", "Requests") as FragmentActivity
        click(forms, "Parking permit")
        AppStart.waitFor("the questions") { find(forms.window.decorView) { it is EditText && it.isShown } != null }
        AppStart.waitFor("both questions at once") { find(forms.window.decorView) { it.isShown && (it as? TextView)?.text?.toString() == "Vehicle type" } != null }
        (find(forms.window.decorView) { it is EditText } as EditText).setText("XY-987-Z")
        click(forms, "Van")
        shadowOf(android.os.Looper.getMainLooper()).idle() // the answers taken, as before a user's next tap
        return acceptOnConfirmStep(forms)
    }

    /** Ben edits his submission PP-0001 (My submissions → PP-0001 → Edit) to the plate [plate] and accepts its policy on the confirm step. */
    private fun editParkingPermit(plate: String): FragmentActivity {
        val forms = openService("ben@bakery.test", "user123", "Requests") as FragmentActivity
        click(forms, "My submissions")
        click(forms, "PP-0001")
        AppStart.waitFor("the submission's answers") { "AB-123-C" in texts(forms) }
        shadowOf(forms).clickMenuItem(R.id.menu_submission_edit)
        AppStart.waitFor("the prefilled answer") { (find(forms.window.decorView) { it is EditText && it.isShown } as? EditText)?.text.toString() == "AB-123-C" }
        (find(forms.window.decorView) { it is EditText && it.isShown } as EditText).setText(plate)
        return acceptOnConfirmStep(forms)
    }

    private fun acceptOnConfirmStep(forms: FragmentActivity): FragmentActivity {
        forms.findViewById<View>(R.id.next_button).performClick()
        AppStart.waitFor("the confirm step") { forms.findViewById<View>(R.id.submit_button).isShown }
        forms.findViewById<View>(R.id.terms_check_box).performClick()
        return forms
    }

    /** J36: a tenant picks a request form, answers its questions, accepts its policy and submits it. */
    @Test
    fun j36_submitARequestForm() {
        val forms = answerParkingPermit()
        forms.findViewById<View>(R.id.submit_button).performClick()
        AppStart.waitFor("the thank-you sheet") { fragments(forms).any { it is SubmissionSuccessSheet && it.view != null } }
        val sheet = fragments(forms).first { it is SubmissionSuccessSheet }.requireView()
        assertTrue(texts(sheet).toString(), texts(sheet).any { "Parking permit" in it })
    }

    /** J36: the tenant edits his submission (My submissions → PP-0001 → Edit): the new plate is saved and the server holds it. */
    @Test
    fun j36_editASubmission() {
        val forms = editParkingPermit("ZZ-555-Q")
        forms.findViewById<View>(R.id.submit_button).performClick()
        AppStart.waitFor("the saved edit") { "Saved changes" in texts(forms) }
        AppStart.waitFor("the edited answer") { forms.findViewById<View>(R.id.submit_button)?.isShown != true && "ZZ-555-Q" in texts(forms) }
        assertTrue(stored("submissions")["745"].toString(), "ZZ-555-Q" in stored("submissions")["745"].toString())
    }

    /** J36: a submission or an edit sent without a network keeps the form and says so, instead of failing unseen. */
    @Test
    fun j36_submitWithoutNetwork() {
        val forms = answerParkingPermit()
        AppStart.backend().stop()
        forms.findViewById<View>(R.id.submit_button).performClick()
        AppStart.waitFor("the network error") { "No network connection" in texts(forms) }
        assertTrue(forms.findViewById<View>(R.id.submit_button).isShown)
    }

    @Test
    fun j36_editWithoutNetwork() {
        val forms = editParkingPermit("ZZ-555-Q")
        AppStart.backend().stop()
        forms.findViewById<View>(R.id.submit_button).performClick()
        AppStart.waitFor("the network error") { "No network connection" in texts(forms) }
    }

    /** J37: a tenant opens his submission from "My submissions" and sees its form, number and approval status. */
    @Test
    fun j37_followUpMySubmission() {
        val forms = openService("ben@bakery.test", "user123", "Requests") as FragmentActivity
        click(forms, "My submissions")
        AppStart.waitFor("my submissions") { "PP-0001" in texts(forms) }
        click(forms, "PP-0001")
        AppStart.waitFor("the submission's answers") { "AB-123-C" in texts(forms) }
        assertTrue(texts(forms).toString(), texts(forms).containsAll(listOf("PP-0001", "Awaiting approval", "Van")))
    }

    /** J38: the manager approves a pending submission from "Manage" with a note; the snackbar names the new status. */
    @Test
    fun j38_approveASubmission() {
        val forms = openService("anna@northwind.test", "manager123", "Requests") as FragmentActivity
        AppStart.waitFor("the tabs") { "Manage" in texts(forms) }
        val tabs = find(forms.window.decorView) { it is TabLayout } as TabLayout
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        AppStart.waitFor("the submissions to manage") { find(forms.window.decorView) { it.isShown && (it as? TextView)?.text?.startsWith("PP-") == true } != null }
        var card = find(forms.window.decorView) { it.isShown && (it as? TextView)?.text?.startsWith("PP-") == true }!!
        while (card.findViewById<View>(R.id.report_primary_btn) == null) card = card.parent as View
        card.findViewById<View>(R.id.report_primary_btn).performClick()
        click(forms, "Approve")
        AppStart.waitFor("the note dialog") { fragments(forms).any { it is ConfirmWorkflowStatusDialog && it.dialog?.isShowing == true } }
        val dialog = (fragments(forms).first { it is ConfirmWorkflowStatusDialog } as ConfirmWorkflowStatusDialog).requireDialog().window!!.decorView
        (find(dialog) { it is EditText } as EditText).setText("Welcome to the lot")
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        AppStart.waitFor("the approval, named") { "Status changed to Approved" in texts(forms) }
    }
}
