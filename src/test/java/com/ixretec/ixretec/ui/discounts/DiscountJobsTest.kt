/*
 * Drives the discounts service end to end under Robolectric: the test logs in through AppStart,
 * opens the service with UserSteps and then steers the screens by view lookups, clicks and the
 * navigation controller. Each step that waits on asynchronous work goes through AppStart.waitFor
 * with a condition that is retried until it holds. The favourite is checked twice, on the backend
 * through an authenticated GET and in the favourites list after going Up. The steps must run in
 * this order, because each relies on the screen the previous one left.
 */
package com.ixretec.ixretec.ui.discounts

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.booking.UserSteps
import com.ixretec.ixretec.ui.booking.UserSteps.find
import com.ixretec.ixretec.ui.booking.UserSteps.openService
import com.ixretec.ixretec.ui.booking.UserSteps.texts
import com.ixretec.ixretec.ui.services.ServiceActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscountJobsTest {
    /** J35: a user browses the discounts, marks one a favourite, opens its full view and goes Up to the list; the favourite then shows under the favourites. */
    @Test
    fun j35_markAFavourite() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val service = openService(main, "Discounts", ServiceActivity::class.java)
        val root = service.window.decorView
        // The list fills asynchronously, so the card is searched for again after the wait instead
        // of being taken from inside the lambda.
        AppStart.waitFor("the discounts") { find(root) { it is TextView && it.text.toString() == "Two coffees for one" } != null }
        val card = find(root) { it is TextView && it.text.toString() == "Two coffees for one" }!!
        // The favourite button and the click that opens the full view both belong to the list row
        // that holds the title, not to the title text itself.
        val row = AppStart.item(card)
        row.findViewById<View>(R.id.favorite_button).performClick()
        // The backend is polled before the card is opened, so the favourites list shown later has
        // the new favourite to load; the check only needs the title to appear somewhere in the
        // JSON text.
        AppStart.waitFor("the favourite") { UserSteps.backendGet("ben@bakery.test", "user123", "companies/100/discounts/favorite").toString().contains("Two coffees") }
        row.performClick()
        val nav = service.findViewById<View>(R.id.nav_host_fragment).findNavController()
        AppStart.waitFor("the full view") { nav.currentDestination?.id == R.id.discountFragment }
        shadowOf(service).clickMenuItem(android.R.id.home)
        // Up is sent as the home menu item, and the wait holds only once the navigation controller
        // is back on the list destination.
        AppStart.waitFor("Up to the list") { nav.currentDestination?.id == R.id.discountsFragment }
        (find(root) { it is ViewPager2 } as ViewPager2).currentItem = 1
        AppStart.waitFor("the favourites tab") {
            // The lists sit in child fragment managers below the ViewPager2's host, so fragments
            // are gathered recursively from the activity's manager down.
            fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            // Of all list fragments, the one whose listType argument is favorites is checked;
            // first throws when none matches, and requireView throws if that fragment has no view
            // yet.
            val favourites = all(service.supportFragmentManager).filterIsInstance<DiscountListFragment>()
                .first { it.requireArguments().getString("listType") == "favorites" }
            texts(favourites.requireView()).contains("Two coffees for one")
        }
    }
}
