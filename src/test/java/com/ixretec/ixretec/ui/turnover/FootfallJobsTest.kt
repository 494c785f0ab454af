package com.ixretec.ixretec.ui.turnover

import android.util.Log
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.messages.MessageJobsTest
import com.ixretec.ixretec.ui.services.ServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FootfallJobsTest {
    /** Paging's debug log (off on devices) prints each loaded page. */
    @Before
    fun quietPaging() = ShadowLog.setLoggable("Paging", Log.INFO)

    /** J50: from the Services tab the user opens Footfall: the chart of the last 7 days per day, and the footfall reports. */
    @Test
    fun j50_viewFootfallChartAndReports() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        // Each attempt selects the Services tab again and scrolls to the last row, because the
        // list binds only rows near the screen and Footfall lies further down.
        MessageJobsTest.until("the Footfall service") {
            main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_services
            val services = AppStart.find(main.window.decorView) { it is RecyclerView && it.isShown && "Turnover" in MessageJobsTest.texts(it) } as RecyclerView
            services.scrollToPosition(services.adapter!!.itemCount - 1)
            "Footfall" in MessageJobsTest.texts(services)
        }
        MessageJobsTest.clickText(main.window.decorView, "Footfall")
        // The activity is built from the intent the Footfall tap started, so it gets that tap's
        // extras.
        val footfall = Robolectric.buildActivity(ServiceActivity::class.java, MessageJobsTest.started(ServiceActivity::class.java)).setup().get()
        MessageJobsTest.until("the chart") {
            // The chart counts as loaded once its second data set holds 7 daily bars and the date
            // filter reads "Last 7 days".
            footfall.findViewById<BarChart>(R.id.chart)?.data?.getDataSetByIndex(1)?.entryCount == 7 &&
                footfall.findViewById<Spinner>(R.id.filter_date_range).selectedItem.toString().contains("Last 7 days")
        }
        // the user picks the zone Square, then Per week (a device's dropdown calls setSelection(position)); the chart of
        // each answer holds the week's visitors of Square (3320 in the seed), and the choices stay
        pick(footfall.findViewById(R.id.filter_zone), "Square")
        MessageJobsTest.until("Square's chart") { visitors(footfall) == 7 to 3320f }
        pick(footfall.findViewById(R.id.filter_interval), "Per week")
        // Per week gives fewer than 7 bars but the same 3320 visitors in all.
        MessageJobsTest.until("Square's chart per week") { visitors(footfall).let { it.first < 7 && it.second == 3320f } }
        // About a second of idling lets work still pending from both choices finish, so the check
        // below sees the chart after it settles, not a passing value.
        repeat(20) { MessageJobsTest.idle(); Thread.sleep(50) }
        assertEquals(3320f, visitors(footfall).second)
        // The spinners' shown texts prove the choices were not reset by the reload.
        assertEquals(listOf("Square", "Per week"), listOf(R.id.filter_zone, R.id.filter_interval).map { (footfall.findViewById<Spinner>(it).selectedView as TextView).text.toString() })
        MessageJobsTest.until("the reports") {
            val list = footfall.findViewById<RecyclerView>(R.id.footfall_recyler)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            MessageJobsTest.texts(list).containsAll(listOf("Footfall summer", "Visitors rose 8% compared to last spring."))
        }
    }

    /**
     * The closing parenthesis matches the whole name, so "name=Square)" does not match
     * "name=Square North)". No match throws NoSuchElementException.
     */
    private fun pick(spinner: Spinner, name: String) =
        spinner.setSelection((0 until spinner.adapter.count).first { "name=$name)" in spinner.adapter.getItem(it).toString() })

    /** The chart's bars of the chosen period: their count and their visitors in all. */
    private fun visitors(footfall: android.app.Activity) =
        footfall.findViewById<BarChart>(R.id.chart).data.getDataSetByIndex(1).let { set -> set.entryCount to (set as com.github.mikephil.charting.data.BarDataSet).entries.sumOf { it.y.toDouble() }.toFloat() }
}
