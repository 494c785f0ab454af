package com.ixretec.ixretec.ui.issuereporting

import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import app.issue.ui.IssueStatusDialog
import com.chainelsbv.ixretec.cmu.R
import com.google.gson.JsonObject
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.ServiceSteps.click
import com.ixretec.ixretec.ui.ServiceSteps.fragments
import com.ixretec.ixretec.ui.ServiceSteps.openService
import com.ixretec.ixretec.ui.ServiceSteps.started
import com.ixretec.ixretec.ui.ServiceSteps.texts
import ixretec.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IssueJobsTest {
    /** J40: the issue-reporting service lists the reported issues with their place and category. */
    @Test
    fun j40_browseReportedIssues() {
        val issues = openService("anna@northwind.test", "manager123", "Report an issue")
        AppStart.waitFor("the issues") { texts(issues).any { "Parkweg 14" in it } }
        assertTrue(texts(issues).toString(), texts(issues).containsAll(listOf("NW-1", "Open", "Carla Fietsen | Wheelie Bike Repair")))
    }

    /** J41: the manager opens a reported issue from the list, sees it and changes its status. */
    @Test
    fun j41_handleAnIssue() {
        val issues = openService("anna@northwind.test", "manager123", "Report an issue")
        click(issues, "NW-1")
        val issue = started<FragmentActivity>()
        AppStart.waitFor("the issue") { texts(issue).any { "street light" in it } }
        shadowOf(issue).clickMenuItem(R.id.menu_issue_change_status)
        AppStart.waitFor("the statuses") { fragments(issue).any { it is IssueStatusDialog && (it.view?.findViewById<ListView>(R.id.statusList)?.count ?: 0) > 0 } }
        val list = fragments(issue).first { it is IssueStatusDialog }.requireView().findViewById<ListView>(R.id.statusList)
        val resolved = (0 until list.count).first { list.adapter.getItem(it).toString() == "Resolved" }
        list.performItemClick(list.getChildAt(resolved), resolved, list.adapter.getItemId(resolved))
        AppStart.waitFor("the status stored") { stored("messages")["37001"]?.get("status")?.asString == "resolved" }
        assertEquals("resolved", stored("messages")["37001"]!!.get("status").asString)
    }

    /** J42: the "Warnings" service lists the old-style incidents with their title and place. */
    @Test
    fun j42_browseOldStyleIncidents() {
        val warnings = openService("anna@northwind.test", "manager123", "Warnings")
        AppStart.waitFor("the incidents") { texts(warnings).any { "Suspicious person" in it } }
        assertTrue(texts(warnings).toString(), texts(warnings).any { "Parking lot north" in it })
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(table: String): Map<String, JsonObject> {
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(AppStart.backend())
        return (store.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(store) as Map<String, Map<String, JsonObject>>)[table] ?: emptyMap()
    }
}
