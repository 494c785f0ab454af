/*
 * Drives the app in Robolectric from log-in to the Services tab and opens one service. It waits
 * for the fragment under the tag MainActivity, then selects the services tab. It finds tiles in
 * that fragment's list by exact text and taps the Discounts row. Last, it checks the activity and
 * extras of the intent the app starts.
 */
package com.ixretec.ixretec.ui.services

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretec.ixretec.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceJobsTest {
    /**
     * A depth-first search that returns the first view whose text equals text exactly, or null if
     * nothing under this view matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** J62: the Services tab lists the community's services; tapping one opens it on its own screen. */
    @Test
    fun j62_browseServicesAndOpenOne() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        // The services are only selected once a fragment is placed under this tag.
        AppStart.waitFor("the community's timeline") { main.supportFragmentManager.findFragmentByTag("MainActivity") != null }
        main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_services
        lateinit var list: RecyclerView
        AppStart.waitFor("the services by category") {
            // The fragment under the same tag is now the ServicesFragment, and it is read again on
            // each poll.
            list = (main.supportFragmentManager.findFragmentByTag("MainActivity") as ServicesFragment).getRecyclerView()
            list.withText("Safety") != null && list.withText("Alarm") != null
        }
        // Scrolling to the last position before the search lets rows below the first screen get
        // bound.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        var tile: View? = null
        AppStart.waitFor("the Discounts tile") { tile = list.withText("Discounts"); tile != null }
        var parent = tile!!
        // Climbs from the matched text to the list's direct child, the row whose click opens the
        // service.
        while (parent.parent !is RecyclerView) parent = parent.parent as View
        parent.performClick()
        // The started activity is read right after the click, with no wait.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ServiceActivity::class.java.name, intent.component!!.className)
        assertEquals("706", intent.getStringExtra("serviceId"))
        assertEquals("discounts", intent.getStringExtra("serviceType"))
    }
}
