/*
 * Runs the issue-reporting jobs end to end: reporting an issue with a category, a text, a map pin,
 * a photo and a phone number, attaching a picked document, browsing and filtering the issues,
 * changing an issue's status, and listing old-style incidents. The tests open services through
 * ServiceSteps, pick up newly started screens with started or MessageJobsTest.started, and wait
 * with AppStart.waitFor or MessageJobsTest.until. Results are checked in the texts shown and in
 * the BackendServer's in-memory data, which stored reads by reflection. pick drives the shared
 * camera-or-document chooser and hands back a result as if the started activity had returned.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.issue.ui.IssueAddFileDialog
import app.issue.ui.IssueStatusDialog
import app.peldarel.PeldaRelFragment
import com.chainelsbv.ixretec.cmu.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.ServiceSteps.click
import com.ixretec.ixretec.ui.ServiceSteps.fragments
import com.ixretec.ixretec.ui.ServiceSteps.openService
import com.ixretec.ixretec.ui.ServiceSteps.started
import com.ixretec.ixretec.ui.ServiceSteps.texts
import com.ixretec.ixretec.ui.issuereporting.write.CategorySelectFragment
import com.ixretec.ixretec.ui.issuereporting.write.WriteStepFragment
import com.ixretec.ixretec.ui.message_write.MessageWriteActivity
import com.ixretec.ixretec.ui.messages.MessageJobsTest
import com.ixretec.ixretec.ui.messages.MessageJobsTest.Companion.until
import issues.ui.IssueCategoriesFragment
import ixretec.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class IssueJobsTest {
    /** J39: a member reports an issue: a category, a description, a place on the map and a photo, then the contact details. */
    @Test
    fun j39_reportAnIssueWithPhotoAndLocation() {
        val issues = openService("ben@bakery.test", "user123", "Report an issue")
        AppStart.waitFor("the report button") { issues.findViewById<View>(R.id.issue_fab).isShown }
        issues.findViewById<View>(R.id.issue_fab).performClick()
        // The report button only records a started MessageWriteActivity under Robolectric, so the
        // activity is built here from that intent.
        val write = Robolectric.buildActivity(MessageWriteActivity::class.java, MessageJobsTest.started(MessageWriteActivity::class.java)).setup().get()
        MessageJobsTest.confirm() // the service's note on reporting
        // The form fragment is kept to read its step position after the details step.
        val form = fragments(write).first { it is PeldaRelFragment } as PeldaRelFragment
        until("the category step") { fragments(write).any { it is CategorySelectFragment && it.view != null } }
        val category = write.findViewById<View>(R.id.categoryInput)
        // A touch down and up pair at 0,0 is dispatched to the category field to open the category
        // picker.
        category.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        category.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        var picker: View? = null
        // The picker fragment and its view are looked up afresh on each try, because they appear
        // only after the touch is handled.
        until("the categories") { picker = fragments(write).firstOrNull { it is IssueCategoriesFragment }?.view; picker != null && "Public space" in texts(picker!!) }
        click(picker!!, "Public space")
        until("the subcategories") { "Street lighting" in texts(picker!!) }
        click(picker!!, "Street lighting")
        // Once the subcategory is chosen the picker fragment is gone, which marks the category as
        // set.
        until("the category picked") { fragments(write).none { it is IssueCategoriesFragment } }
        write.findViewById<View>(R.id.next_button).performClick()
        until("the details step") { texts(write).contains("Add picture") }
        val details = fragments(write).first { it is WriteStepFragment } as WriteStepFragment
        details.requireView().findViewById<TextInputLayout>(R.id.issue_content).editText!!.setText("The street light at the gate is out.")
        // no map renders here: the pin goes where the map's click listener puts it
        WriteStepFragment::class.java.getDeclaredMethod("onMapClicked", LatLng::class.java).apply { isAccessible = true }
            .invoke(details, LatLng(52.3702, 4.8952))
        // a photo taken with the camera app, which writes it where the app asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val jpeg = byteArrayOf(-1, -40, -1, -32, 1, 2, 3)
        // Source 0 picks the camera; the lambda writes the bytes to the EXTRA_OUTPUT uri the app
        // passed and returns an empty Intent, since the photo already sits at that uri.
        pick(write, details.requireView(), "Add picture", 0) { camera ->
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            write.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(jpeg) }
            Intent()
        }
        // The uploaded images list must hold exactly one item, the photo just taken.
        until("the photo added") { details.requireView().findViewById<RecyclerView>(R.id.uploaded_images_recyclerview).adapter!!.itemCount == 1 }
        write.findViewById<View>(R.id.next_button).performClick()
        // Step position 2 is the third step, the contact details.
        until("the contact step") { form.form.currentStepPosition == 2 }
        AppStart.enter(write, R.id.phone, "+31 6 2222 0202")
        write.findViewById<View>(R.id.confirm_button).performClick()
        // The write activity finishing marks the report as sent.
        until("the report sent") { write.isFinishing }
        // single throws unless exactly one stored IssueV2 message belongs to account 202.
        val issue = stored("messages").values.single { it["msg_type"].asString == "IssueV2" && it["account_id"].asString == "202" }
        assertEquals("The street light at the gate is out.", issue["content"].asString)
        assertEquals("751", issue["category_id"].asString)
        // The stored point lists longitude before latitude, the reverse of the LatLng given above.
        assertEquals("[4.8952,52.3702]", issue["location_coordinates"].asJsonObject["coordinates"].toString())
        // The report's only attachment id is looked up in the stored files.
        val photo = stored("files")[issue["attachments"].asJsonArray.single().asString]!!
        assertEquals("image/jpeg", photo["mime_type"].asString)
        // The file's data is stored as Base64 of the exact bytes the camera wrote.
        assertEquals(Base64.getEncoder().encodeToString(jpeg), photo["data"].asString)
        // The phone number entered in the contact step is saved on the account's contact record.
        assertEquals("+31 6 2222 0202", stored("accounts")["202"]!!["contact"].asJsonObject["phone"].asString)
    }

    /** J60: the manager adds a document picked with the system's document picker to an issue; it is uploaded and attached. */
    @Test
    fun j60_pickAndUploadAnAttachment() {
        val issues = openService("anna@northwind.test", "manager123", "Report an issue")
        click(issues, "NW-1")
        val issue = started<FragmentActivity>()
        AppStart.waitFor("the issue") { texts(issue).any { "street light" in it } }
        shadowOf(issue).clickMenuItem(R.id.menu_issue_upload)
        var dialog: View? = null
        until("the upload dialog") { dialog = fragments(issue).firstOrNull { it is IssueAddFileDialog }?.view; dialog?.let { "Select" in texts(it) } == true }
        // the picker hands back a document that a documents provider serves
        val document = File(issue.cacheDir, "files/lamp-quote.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4 quote for a new lamp") }
        // Source 1 picks the document picker, which must be started with ACTION_OPEN_DOCUMENT.
        pick(issue, dialog!!, "Select", 1) { picker ->
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
            Intent().setData(FileProvider.getUriForFile(issue, "com.chainelsbv.ixretec.cmu.fileprovider", document))
        }
        until("the document listed") { "lamp-quote.pdf" in texts(dialog!!) }
        // Listing the document in the dialog does not upload it; the upload button sends it.
        dialog!!.findViewById<View>(R.id.uploadButton).performClick()
        // The safe call on the array keeps the wait going while message 37001 has no attachments
        // field yet.
        until("the document attached") { stored("messages")["37001"]!!.getAsJsonArray("attachments")?.size() == 1 }
        val file = stored("files")[stored("messages")["37001"]!!.getAsJsonArray("attachments")[0].asString]!!
        assertEquals("lamp-quote.pdf", file["name"].asString)
        assertEquals("application/pdf", file["mime_type"].asString)
        // The stored data decodes back to the exact text written to the file.
        assertEquals("%PDF-1.4 quote for a new lamp", String(Base64.getDecoder().decode(file["data"].asString)))
        until("the issue's replies refreshed") { texts(issue).any { "1 file(s) added" in it } }
    }

    /** J40: the issue-reporting service lists the reported issues with their place and category; the filter by issue number narrows it. */
    @Test
    fun j40_browseReportedIssues() {
        val issues = openService("anna@northwind.test", "manager123", "Report an issue")
        AppStart.waitFor("the issues") { texts(issues).any { "Parkweg 14" in it } }
        assertTrue(texts(issues).toString(), texts(issues).containsAll(listOf("NW-1", "Open", "Carla Fietsen | Wheelie Bike Repair")))
        // the filter's issue number 3 (typed once) leaves no issue
        val fa = issues as FragmentActivity
        // The filter is opened through the toolbar menu of the list fragment, as a tap on its
        // filter action would.
        fragments(fa).first { it is IssueReportingFragment }.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_filter, 0)
        AppStart.waitFor("the filters") { fragments(fa).any { it is issuefilter.FilterDialogFragment && it.view != null } }
        val filter = fragments(fa).first { it is issuefilter.FilterDialogFragment }.requireView()
        filter.findViewById<TextInputLayout>(R.id.filter_number).editText!!.setText("3")
        filter.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_filter_apply, 0)
        // The filtered list must show the issue_number label followed by ": 3" and no longer show
        // NW-1.
        AppStart.waitFor("the filtered list") { issues.getString(R.string.issue_number) + ": 3" in texts(issues) && "NW-1" !in texts(issues) }
    }

    /** J41: the manager opens a reported issue from the list, sees it and changes its status. */
    @Test
    fun j41_handleAnIssue() {
        val issues = openService("anna@northwind.test", "manager123", "Report an issue")
        click(issues, "NW-1")
        val issue = started<FragmentActivity>()
        AppStart.waitFor("the issue") { texts(issue).any { "street light" in it } }
        shadowOf(issue).clickMenuItem(R.id.menu_issue_change_status)
        // The list counts only once its view exists and holds at least one status, so the index
        // search below has items.
        AppStart.waitFor("the statuses") { fragments(issue).any { it is IssueStatusDialog && (it.view?.findViewById<ListView>(R.id.statusList)?.count ?: 0) > 0 } }
        val list = fragments(issue).first { it is IssueStatusDialog }.requireView().findViewById<ListView>(R.id.statusList)
        // Finds the position whose item reads Resolved; first throws if no status has that text.
        val resolved = (0 until list.count).first { list.adapter.getItem(it).toString() == "Resolved" }
        list.performItemClick(list.getChildAt(resolved), resolved, list.adapter.getItemId(resolved))
        // The backend stores the new status in lower case.
        AppStart.waitFor("the status stored") { stored("messages")["37001"]?.get("status")?.asString == "resolved" }
        // The snackbar text is built from the app's own string with Resolved filled in.
        AppStart.waitFor("the confirmation") { issue.getString(R.string.snackbar_changed_issue_status, "Resolved") in texts(issue) }
    }

    /** J42: the "Warnings" service lists the old-style incidents with their title and place. */
    @Test
    fun j42_browseOldStyleIncidents() {
        val warnings = openService("anna@northwind.test", "manager123", "Warnings")
        AppStart.waitFor("the incidents") { texts(warnings).any { "Suspicious person" in it } }
        assertTrue(texts(warnings).toString(), texts(warnings).any { "Parking lot north" in it })
    }

    /** Taps the file picker's [button] under [root], chooses the [source] (0 camera, 1 gallery) and hands the app what the
     *  camera app or document picker that it starts [returns]. */
    private fun pick(activity: Activity, root: View, button: String, source: Int, returns: (Intent) -> Intent) {
        // The button opens a dialog listing the sources, and the item at position source is
        // clicked in it.
        click(root, button)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(source), source, source.toLong()) }
        // The chosen source starts an activity for result; the intent the app sent is passed to
        // returns, and its answer comes back with RESULT_OK as that request's result.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, returns(request.intent))
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(table: String): Map<String, JsonObject> {
        // Reads the private store field of the running backend, then that store's private data
        // map, by reflection; data maps a table name to rows keyed by id, and an unknown table
        // gives an empty map.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(AppStart.backend())
        return (store.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(store) as Map<String, Map<String, JsonObject>>)[table] ?: emptyMap()
    }
}
