package com.ixretec.ixretec.ui.message_write

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.Manifest
import android.app.TimePickerDialog
import android.content.Intent
import android.location.Address
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import app.message.write.CreateAlertFragment
import com.google.android.gms.maps.model.LatLng
import com.ixretec.ixretec.api.model.IssueType
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.clickText
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.journal
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.started
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.stored
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.texts
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A tall screen: the writer's steps are pages of a pager, without scrolling of their own. */
@Config(qualifiers = "w411dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class WriteJobsTest {
    /** The writer as the Messages tab's write button opens it for [email]. */
    private fun openWriter(email: String, password: String): Activity = writerController(email, password).get()

    private fun writerController(email: String, password: String): ActivityController<MessageWriteActivity> {
        val main = AppStart.logIn(email, password).get()
        journal(main)
        main.findViewById<View>(R.id.fabWrite).performClick()
        return Robolectric.buildActivity(MessageWriteActivity::class.java, started(MessageWriteActivity::class.java)).setup()
    }

    /** Taps [text] once the writer shows it. */
    private fun tap(writer: Activity, id: Int, text: String) {
        until("\"$text\"") { texts(writer.findViewById(id)).contains(text) }
        clickText(writer.findViewById(id), text)
    }

    /** Taps the date or time field [id] and sets its picker dialog with [set], as a user does. */
    private fun pick(writer: Activity, id: Int, set: (AlertDialog) -> Unit) {
        (writer.findViewById<View>(id) as TextInputLayout).editText!!.performClick()
        until("the picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        set(dialog)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Picks the channel [channel], then the message type [type], each step followed by "next". */
    private fun chooseChannelAndType(writer: Activity, channel: String, type: String) {
        tap(writer, R.id.channelList, channel)
        writer.findViewById<View>(R.id.next_button).performClick()
        tap(writer, R.id.messageTypeList, type)
        writer.findViewById<View>(R.id.next_button).performClick()
    }

    /** Taps "publish" and returns the message the server then holds whose [field] is [value]. */
    private fun publish(writer: Activity, field: String, value: String): com.google.gson.JsonObject {
        writer.findViewById<View>(R.id.confirm_button).performClick()
        until("the published message") { stored("messages").values.any { it.get(field)?.asString == value } }
        return stored("messages").values.first { it.get(field)?.asString == value }
    }

    /** J20: from the Messages tab's write button a manager writes a news message in a channel and publishes it. */
    @Test
    fun j20_writeAndPublishANewsMessage() {
        val writer = openWriter("anna@northwind.test", "manager123")
        chooseChannelAndType(writer, "News", "News")
        until("the form") { writer.findViewById<View>(R.id.editTextMessagTitle)?.isShown == true }
        AppStart.enter(writer, R.id.editTextMessagTitle, "Parking closed on Monday")
        AppStart.enter(writer, R.id.editTextMessagContent, "The north parking lot is closed for cleaning.")
        val sent = publish(writer, "title", "Parking closed on Monday")
        assertEquals("500", sent.get("channel_id").asString)
        until("the writer to close") { writer.isFinishing }
    }

    /** J20: a manager schedules the message for tomorrow; the schedule dialog still sends it after the screen turned. */
    @Test
    fun j20_scheduleANewsMessageAcrossARotation() {
        val controller = writerController("anna@northwind.test", "manager123")
        chooseChannelAndType(controller.get(), "News", "News")
        until("the form") { controller.get().findViewById<View>(R.id.editTextMessagTitle)?.isShown == true }
        AppStart.enter(controller.get(), R.id.editTextMessagTitle, "Fair next week")
        AppStart.enter(controller.get(), R.id.editTextMessagContent, "The summer fair is on the square.")
        controller.get().findViewById<View>(R.id.secondary_button).performClick()
        until("the schedule dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()
        controller.recreate()
        until("the restored dialog") { ShadowDialog.getLatestDialog().let { it !== first && it?.isShowing == true } }
        val dialog = ShadowDialog.getLatestDialog()
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1) }
        dialog.findViewById<TextInputLayout>(R.id.date).editText!!.setText(dates.DateFormats.formatDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DATE)))
        dialog.findViewById<TextInputLayout>(R.id.time).editText!!.setText(dates.DateFormats.formatTime(10, 0))
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        until("the scheduled message") { stored("messages").values.any { it.get("title")?.asString == "Fair next week" && it.get("publish_status")?.asString == "scheduled" } }
    }

    /** J22: in the writer a manager picks the type "question", writes a poll with its answers and publishes it. */
    @Test
    fun j22_createAPoll() {
        val writer = openWriter("anna@northwind.test", "manager123")
        chooseChannelAndType(writer, "News", "Survey")
        until("the form") { writer.findViewById<View>(R.id.editTextMessagTitle)?.isShown == true }
        AppStart.enter(writer, R.id.editTextMessagTitle, "Coffee or tea?")
        AppStart.enter(writer, R.id.editTextMessagContent, "What shall we serve at the meeting?")
        val answers = writer.findViewById<ViewGroup>(R.id.linearLayoutAnswers)
        until("the answer fields") { answers.childCount >= 2 }
        answers.getChildAt(0).findViewById<EditText>(R.id.editTextAnswer).setText("Coffee")
        answers.getChildAt(1).findViewById<EditText>(R.id.editTextAnswer).setText("Tea")
        val sent = publish(writer, "title", "Coffee or tea?")
        assertEquals("[\"Coffee\",\"Tea\"]", sent.getAsJsonObject("survey").getAsJsonArray("questions")[0].asJsonObject.get("options").toString())
    }

    /** J23: in the writer a user picks the Marketplace's type "supply", writes an offer with tags and a period and publishes it. */
    @Test
    fun j23_createASupplyMessage() {
        val writer = openWriter("ben@bakery.test", "user123")
        chooseChannelAndType(writer, "Marketplace", "Offer")
        until("the form") { writer.findViewById<View>(R.id.editTextTag1)?.isShown == true }
        pick(writer, R.id.textViewDateFrom) { (it as DatePickerDialog).updateDate(2030, 5, 1) }
        pick(writer, R.id.textViewTimeFrom) { (it as TimePickerDialog).updateTime(18, 0) }
        pick(writer, R.id.textViewDateTill) { (it as DatePickerDialog).updateDate(2030, 5, 30) }
        pick(writer, R.id.textViewTimeTill) { (it as TimePickerDialog).updateTime(19, 0) }
        AppStart.enter(writer, R.id.editTextMessagTitle, "Fresh bread leftovers")
        AppStart.enter(writer, R.id.editTextMessagContent, "Every evening at six, free for neighbours.")
        AppStart.enter(writer, R.id.editTextTag1, "bread")
        AppStart.enter(writer, R.id.editTextTag2, "free")
        val sent = publish(writer, "title", "Fresh bread leftovers")
        assertEquals("[\"bread\",\"free\"]", sent.get("tags").toString())
    }

    /** J26: a user shares a text from another app; the writer opens with it as the content, and the user publishes it. */
    @Test
    fun j26_shareTextIntoANewMessage() {
        AppStart.logIn("anna@northwind.test", "manager123")
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.test/road-works")
        val writer = Robolectric.buildActivity(MessageWriteActivity::class.java, share).setup().get()
        chooseChannelAndType(writer, "News", "News")
        until("the shared text in the form") { writer.findViewById<TextInputLayout>(R.id.editTextMessagContent)?.editText?.text.toString() == "https://example.test/road-works" }
        AppStart.enter(writer, R.id.editTextMessagTitle, "Road works ahead")
        assertEquals("https://example.test/road-works", publish(writer, "title", "Road works ahead").get("content").asString)
    }

    /** J25: in the writer a manager opens the audience, picks one company from the category Companies and publishes to it. */
    @Test
    fun j25_chooseTheTargetAudience() {
        val writer = openWriter("anna@northwind.test", "manager123")
        tap(writer, R.id.channelList, "News")
        writer.findViewById<View>(R.id.next_button).performClick()
        until("the audience row") { writer.findViewById<View>(R.id.targetingRow)?.isShown == true }
        writer.findViewById<View>(R.id.targetingRow).performClick()
        until("the audience sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        until("the categories") { texts(sheet).contains("Companies") }
        clickText(sheet, "Companies")
        until("the companies") { texts(sheet).contains("Korenschoof Bakery") }
        clickText(sheet, "Korenschoof Bakery")
        until("the summary") { texts(writer.findViewById(R.id.queryResult)).any { it.contains("Korenschoof Bakery") } }
        ShadowDialog.getLatestDialog().dismiss()
        tap(writer, R.id.messageTypeList, "News")
        writer.findViewById<View>(R.id.next_button).performClick()
        until("the form") { writer.findViewById<View>(R.id.editTextMessagTitle)?.isShown == true }
        AppStart.enter(writer, R.id.editTextMessagTitle, "Bakery delivery window")
        AppStart.enter(writer, R.id.editTextMessagContent, "Deliveries only before nine.")
        val sent = publish(writer, "title", "Bakery delivery window")
        assertEquals("[\"102\"]", stored("quicklists")[sent.get("targets").asString]!!.get("companies").toString())
    }

    /** J21: in the writer a user picks the type "event", sets its dates and times with the pickers and publishes it. */
    @Test
    fun j21_createAnEvent() {
        val writer = openWriter("ben@bakery.test", "user123")
        chooseChannelAndType(writer, "Events", "Event")
        until("the form") { writer.findViewById<View>(R.id.textViewDateFrom)?.isShown == true }
        pick(writer, R.id.textViewDateFrom) { (it as DatePickerDialog).updateDate(2030, 8, 12) }
        pick(writer, R.id.textViewTimeFrom) { (it as TimePickerDialog).updateTime(16, 0) }
        pick(writer, R.id.textViewDateTill) { (it as DatePickerDialog).updateDate(2030, 8, 12) }
        pick(writer, R.id.textViewTimeTill) { (it as TimePickerDialog).updateTime(18, 30) }
        AppStart.enter(writer, R.id.editTextMessagTitle, "Bread tasting")
        AppStart.enter(writer, R.id.editTextMessagContent, "Taste our new sourdough.")
        val sent = publish(writer, "title", "Bread tasting")
        // the server keeps the dates as the start of the day in the park's time zone
        fun day(key: String) = java.time.Instant.ofEpochSecond(sent.get(key).asLong).atZone(java.time.ZoneId.of("Europe/Amsterdam")).toLocalDate()
        assertEquals("2030-09-12 16:00:00 2030-09-12 18:30:00", "${day("date")} ${sent.get("start_time").asString} ${day("end_date")} ${sent.get("end_time").asString}")
    }

    /** J24: in the writer a manager picks the type "incident", its issue type, taps the map for the place and publishes it. */
    @Test
    fun j24_createAnIncidentWithAMapLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val writer = openWriter("anna@northwind.test", "manager123")
        chooseChannelAndType(writer, "News", "Incident")
        val types = writer.findViewById<Spinner>(R.id.spinnerAlertType)
        until("the issue types") { types.isShown && types.adapter?.count ?: 0 > 1 }
        // a spinner tells its listener of a new selection once it lays out, as on a device (Robolectric's default tells it
        // on every setSelection, also the form's own one of the same type, which would tell it again and again)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            types.setSelection((0 until types.adapter.count).first { (types.adapter.getItem(it) as? IssueType)?.name == "Suspicious person" })
            until("the issue type chosen") { (types.selectedItem as? IssueType)?.name == "Suspicious person" }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        AppStart.enter(writer, R.id.editTextMessagContent, "Someone is trying car doors on lot B.")
        val form = (writer as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.first { it is CreateAlertFragment } as CreateAlertFragment
        // no map renders here (so no onMapReady): the place a tap on the map selects goes to the form's handler of the
        // selected location, whose name for it the device's geocoder gives
        shadowOf(form.geocoder).setFromLocation(listOf(Address(Locale.ENGLISH).apply { setAddressLine(0, "Parking lot B") }))
        CreateAlertFragment::class.java.getDeclaredMethod("onSelectedLocationChanged", LatLng::class.java).apply { isAccessible = true }
            .invoke(form, LatLng(52.3702, 4.8952))
        AppStart.waitFor("the place's name") { form.requireView().findViewById<TextInputLayout>(R.id.editTextMessagWhere).editText?.text?.toString() == "Parking lot B" }
        val sent = publish(writer, "content", "Someone is trying car doors on lot B.")
        assertEquals("760 Parking lot B [4.8952,52.3702]", "${sent.get("issue_type").asString} ${sent.get("location_string").asString} ${sent.getAsJsonObject("location")?.get("coordinates")}")
    }
}
