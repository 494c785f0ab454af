package com.ixretec.ixretec.ui.survey

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.messages.MessageJobsTest
import com.ixretec.ixretec.ui.ServiceSteps.click
import com.ixretec.ixretec.ui.ServiceSteps.find
import com.ixretec.ixretec.ui.ServiceSteps.started
import com.ixretec.ixretec.ui.ServiceSteps.texts
import navigation.NavController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {
    /** J43: a tenant opens the survey of a message (as its card's "start" does), answers it and sends it. */
    @Test
    fun j43_answerASurvey() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        com.ixretec.ixretec.ui.messages.MessageJobsTest.journal(main) // the card is tapped once the timeline shows
        // The survey is opened straight from its id, "602", as the card's "start" would open it.
        NavController().apply { setActivity(main) }.navigateToSurvey("602")
        val survey = started<FragmentActivity>()
        // The questions load after the screen starts, so the test waits until a shown text field
        // exists before typing into it.
        AppStart.waitFor("the questions") { find(survey.window.decorView) { it is EditText && it.isShown } != null }
        (find(survey.window.decorView) { it is EditText && it.isShown } as EditText).setText("More benches")
        click(survey, "Safe")
        // Each tap on the right arrow moves one question on. Seven taps reach the last question,
        // where the submit button shows.
        repeat(7) {
            survey.findViewById<View>(R.id.right_nav).performClick()
            // Advances the main looper's clock by half a second, so work a tap posts with a delay
            // runs before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        AppStart.waitFor("the last question") { survey.findViewById<View>(R.id.survey_submit).isShown }
        survey.findViewById<View>(R.id.survey_submit).performClick()
        AppStart.waitFor("the survey sent") { find(survey.window.decorView) { it.isShown && (it as? TextView)?.text == "Survey completed" } != null }
        // Once the survey is sent, the question navigation is gone, not merely disabled.
        assertFalse(survey.findViewById<View>(R.id.survey_slider_navigation).isShown)
    }

    /** J44: the survey card's counter lists the companies that answered; the manager opens the results of the survey (as its card's "results" does) and sees the answers and who gave them. */
    @Test
    fun j44_viewSurveyResults() {
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        val submitters = MessageJobsTest.texts(MessageJobsTest.counterList(MessageJobsTest.journal(main), "Park satisfaction survey")) // the card's counter
        assertTrue(submitters.toString(), "Wheelie Bike Repair" in submitters)
        NavController().apply { setActivity(main) }.navigateToSurveyResults("602")
        val results = started<FragmentActivity>()
        AppStart.waitFor("the answers") { texts(results).any { "More bike racks" in it } }
        assertTrue(texts(results).toString(), texts(results).any { "Carla" in it })
    }
}
