package com.ixretec.ixretec.ui.issuereporting

import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.ServiceSteps.openService
import com.ixretec.ixretec.ui.ServiceSteps.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssueJobsTest {
    /** J40: the issue-reporting service lists the reported issues with their place and category. */
    @Test
    fun j40_browseReportedIssues() {
        val issues = openService("anna@northwind.test", "manager123", "Report an issue")
        AppStart.waitFor("the issues") { texts(issues).any { "Parkweg 14" in it } }
        assertTrue(texts(issues).toString(), texts(issues).containsAll(listOf("NW-1", "Open", "Carla Fietsen | Wheelie Bike Repair")))
    }
}
