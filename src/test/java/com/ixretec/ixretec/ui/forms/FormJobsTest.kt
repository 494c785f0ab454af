package com.ixretec.ixretec.ui.forms

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.ServiceSteps.click
import com.ixretec.ixretec.ui.ServiceSteps.find
import com.ixretec.ixretec.ui.ServiceSteps.fragments
import com.ixretec.ixretec.ui.ServiceSteps.openService
import com.ixretec.ixretec.ui.ServiceSteps.texts
import com.ixretec.ixretec.ui.forms.create.SubmissionSuccessSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormJobsTest {
    /** J36: a tenant picks a request form, answers its questions, accepts its policy and submits it. */
    @Test
    fun j36_submitARequestForm() {
        val forms = openService("ben@bakery.test", "user123", "Requests") as FragmentActivity
        click(forms, "Parking permit")
        AppStart.waitFor("the questions") { find(forms.window.decorView) { it is EditText && it.isShown } != null }
        (find(forms.window.decorView) { it is EditText } as EditText).setText("XY-987-Z")
        click(forms, "Van")
        forms.findViewById<View>(R.id.next_button).performClick()
        AppStart.waitFor("the confirm step") { forms.findViewById<View>(R.id.submit_button).isShown }
        forms.findViewById<View>(R.id.terms_check_box).performClick()
        forms.findViewById<View>(R.id.submit_button).performClick()
        AppStart.waitFor("the thank-you sheet") { fragments(forms).any { it is SubmissionSuccessSheet && it.view != null } }
        val sheet = fragments(forms).first { it is SubmissionSuccessSheet }.requireView()
        assertTrue(texts(sheet).toString(), texts(sheet).any { "Parking permit" in it })
    }
}
