package com.ixretec.ixretec.ui.booking

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.booking.UserSteps.find
import com.ixretec.ixretec.ui.booking.UserSteps.openService
import com.ixretec.ixretec.ui.booking.UserSteps.tap
import com.ixretec.ixretec.ui.booking.UserSteps.texts
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.widget.Toolbar
import com.ixretec.ixretec.ui.booking.form.BookingSuccessSheet
import com.ixretec.ixretec.ui.booking.form.SelectSlotsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    /** J32: the booking service lists its bookables; its category filter lists the categories. */
    @Test
    fun j32_browseBookables() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val booking = openService(main, "Meeting rooms and bikes", BookingActivity::class.java)
        val root = booking.window.decorView
        AppStart.waitFor("the bookables") { // the list scrolled down to its second card
            root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)?.scrollBy(0, 100)
            find(root) { it is TextView && it.text.toString() == "Cargo bike" } != null
        }
        tap(root, R.id.category_filter)
        val categories = UserSteps.fragment(booking, com.ixretec.ixretec.ui.booking.dialog.FilterCategorySelectBottomSheet::class.java).requireView()
        AppStart.waitFor("the categories' rows") { texts(categories.findViewById(R.id.category_list)).containsAll(listOf("Meeting rooms", "Vehicles")) }
    }

    /** J33: a user books tomorrow's first slot of a bookable (slot, its question, confirm with the question once); the slot then shows as booked. */
    @Test
    fun j33_bookASlot() {
        val booking = chooseTomorrowsFirstSlot()
        val root = booking.window.decorView
        val question = "What is the meeting about?"
        AppStart.waitFor("the question's row") { find(root.findViewById(R.id.turnover_question_recycler)) { (it as? TextInputLayout)?.hint?.toString() == question } != null }
        tap(root, R.id.next_button)
        assertEquals(1, texts(root).count { it == question }) // the confirm step's row of it, once
        tap(root, R.id.submit_button)
        val sheet = UserSteps.fragment(booking, BookingSuccessSheet::class.java).requireView()
        assertTrue(texts(sheet).any { it.startsWith("You booked Meeting room A") && it.endsWith("09:00 - 10:00") })
        tap(sheet, R.id.dismiss_btn)
        tap(root, R.id.book_button)
        assertEquals(listOf("Booked", "09:00 - 10:00"), texts(slotRow(tomorrowsSlots(booking), "09:00 - 10:00")))
    }

    /** J34: a user's bookings show under "My bookings"; the user opens one and cancels it, which the server then holds. */
    @Test
    fun j34_myBookingsAndCancelOne() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val booking = openService(main, "Meeting rooms and bikes", BookingActivity::class.java)
        tap(booking.window.decorView, "My bookings")
        val mine = UserSteps.fragment(booking, SecondTabFragment::class.java).requireView()
        AppStart.waitFor("my booking") { texts(mine).any { it.contains("Meeting room A") } }
        tap(mine, texts(mine).first { it.contains("Meeting room A") })
        AppStart.waitFor("the booking") { UserSteps.fragment(booking, SingleBookingFragment::class.java).view?.let { texts(it).any { t -> t.contains("Meeting room A") } } == true }
        org.robolectric.Shadows.shadowOf(booking).clickMenuItem(R.id.menu_booking_cancel)
        val dialog = UserSteps.fragment(booking, com.ixretec.ixretec.ui.booking.dialog.ConfirmBookingStatusDialog::class.java).requireDialog().window!!.decorView
        tap(dialog, R.id.confirm_button)
        AppStart.waitFor("the cancelled booking") {
            UserSteps.backendGet("ben@bakery.test", "user123", "booking/bookings/725").asJsonObject.get("approval_state").asString == "cancelled"
        }
    }

    /** J33: a booking sent without a network keeps the form and says so, instead of failing unseen. */
    @Test
    fun j33_bookWithoutNetwork() {
        val booking = chooseTomorrowsFirstSlot()
        val root = booking.window.decorView
        tap(root, R.id.next_button)
        AppStart.backend().stop()
        tap(root, R.id.submit_button)
        AppStart.waitFor("the network error") { "No network connection" in texts(root) }
    }

    /** Ben opens Meeting room A's booking form and picks tomorrow's 09:00 - 10:00 slot. */
    private fun chooseTomorrowsFirstSlot(): BookingActivity {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val booking = openService(main, "Meeting rooms and bikes", BookingActivity::class.java)
        tap(booking.window.decorView, "Meeting room A")
        tap(booking.window.decorView, R.id.book_button)
        val slots = tomorrowsSlots(booking)
        slotRow(slots, "09:00 - 10:00").findViewById<View>(R.id.slot_state).performClick()
        AppStart.waitFor("the selection") { find(slots) { it.id == R.id.reset_button } != null }
        (find(slots) { it is Toolbar } as Toolbar).menu.performIdentifierAction(R.id.menu_targeting_done, 0)
        return booking
    }

    /** Taps the slot field of the booking form and goes to the next day; returns the slot dialog's window. */
    private fun tomorrowsSlots(booking: BookingActivity): View {
        tap(booking.window.decorView, R.id.select_slots_button)
        val dialog = UserSteps.fragment(booking, SelectSlotsDialog::class.java).requireDialog().window!!.decorView
        AppStart.waitFor("the slots") { find(dialog) { it.id == R.id.slot_state } != null }
        val today = (dialog.findViewById<TextView>(R.id.button_datepicker)).text.toString()
        tap(dialog, R.id.button_next)
        AppStart.waitFor("the next day") { dialog.findViewById<TextView>(R.id.button_datepicker).text.toString() != today }
        return dialog
    }

    private fun slotRow(dialog: View, name: String) = find(dialog) { it is TextView && it.text.toString() == name }!!.parent as View
}
