/*
 * Runs the app under Robolectric against seeded data. Each test logs Ben in, opens Turnover from
 * the Services tab and unlocks it with his email and password, then checks one journey: the home,
 * the see-all screens, reporting a period, a submitted report, or the contact and reporters
 * dialogs. The helpers search the view tree. views flattens it, texts collects the texts of shown
 * TextViews, shown finds a shown view by id, and row climbs from a text to its RecyclerView item
 * so that a click reaches the row's listener. Predicates passed to the waits may also switch tabs
 * or scroll on each pass.
 */
package com.ixretec.ixretec.ui.turnover

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.booking.UserSteps
import com.ixretec.ixretec.ui.messages.MessageJobsTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TurnoverJobsTest {
    /**
     * The tree is flattened depth first, the root before its children, and a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * isShown drops views hidden themselves or by an ancestor, so texts from other screens in the
     * same window are not counted.
     */
    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
    /**
     * Ids repeat across the screens of one window, so only the first shown view with the id is
     * taken, or null if none is shown.
     */
    private fun shown(root: View, id: Int) = views(root).firstOrNull { it.id == id && it.isShown }
    private fun row(v: View, text: String): View {
        // The text must match exactly; if no shown TextView matches, first throws.
        var row: View = views(v).first { it.isShown && (it as? TextView)?.text?.toString() == text }
        // The climb stops at the child whose parent is a RecyclerView, which is the item view that
        // carries the click listener.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Ben opens the Turnover service from the Services tab and unlocks it with his log-in. */
    private fun openTurnover(): TurnoverActivity {
        // get() yields the main activity once the log-in has finished.
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        AppStart.waitFor("the services") {
            // The tab is selected again on every pass until the services list shows the Turnover
            // row.
            main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_services
            "Turnover" in texts(main.window.decorView)
        }
        row(main.window.decorView, "Turnover").performClick()
        // Robolectric records the intent that the row click started without starting it, so the
        // activity is built from that intent here.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val turnover = Robolectric.buildActivity(TurnoverActivity::class.java, intent).setup().get()
        // The safe call lets the wait go on while the unlock layout is not yet inflated.
        AppStart.waitFor("the unlock screen") { turnover.findViewById<View>(R.id.unlock_button)?.isShown == true }
        turnover.findViewById<EditText>(R.id.unlock_email).setText("ben@bakery.test")
        turnover.findViewById<EditText>(R.id.unlock_password).setText("user123")
        turnover.findViewById<View>(R.id.unlock_button).performClick()
        // The activity is returned right after the unlock click, so each caller waits for the
        // screen it needs.
        return turnover
    }

    /** J45: the turnover section opens after the user re-enters the password. */
    @Test
    fun j45_unlockTurnover() {
        val turnover = openTurnover()
        // The company's name on the home shows that the unlock succeeded.
        AppStart.waitFor("the turnover home") { "Korenschoof Bakery" in texts(turnover.window.decorView) }
    }

    /** J46: the turnover home shows the open periods and the history of reports, and so do their "see all" screens. */
    @Test
    fun j46_openReportsAndHistory() {
        val turnover = openTurnover()
        // The seeded history report's amount is shown as "€ 18250,00", with a comma for decimals.
        AppStart.waitFor("the history") { "€ 18250,00" in texts(turnover.window.decorView) }
        AppStart.waitFor("the open periods") { turnover.findViewById<RecyclerView>(R.id.open_cards_recycler).adapter!!.itemCount > 0 }
        // a pull to refresh loads the reports again and stops its spinner
        val home = UserSteps.fragment(turnover, TurnoverHomeFragment::class.java)
        // The home fragment's root is the SwipeRefreshLayout itself.
        val swipe = home.requireView() as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        // Setting the spinner on before onRefresh means the wait below passes only once the reload
        // has switched it off.
        swipe.isRefreshing = true
        home.onRefresh()
        AppStart.waitFor("the refreshed reports") { !swipe.isRefreshing }
        // shown() picks the visible see-all button, since other screens may hold views with the
        // same id.
        shown(turnover.window.decorView, R.id.see_all_open_btn)!!.performClick()
        // The rows are read from the up-next fragment's own list, not from the home list with the
        // same id.
        val upNext = UserSteps.fragment(turnover, TurnoverUpNextFragment::class.java).requireView().findViewById<RecyclerView>(R.id.open_cards_recycler)
        MessageJobsTest.until("the open periods' rows") { "Monthly turnover" in texts(upNext) }
        turnover.onBackPressedDispatcher.onBackPressed() // system Back: one step, to the home
        MessageJobsTest.until("the home") { shown(turnover.window.decorView, R.id.see_all_history_btn) != null }
        // The history button is searched again after Back, because the home's views were rebuilt.
        shown(turnover.window.decorView, R.id.see_all_history_btn)!!.performClick()
        val history = UserSteps.fragment(turnover, TurnoverHistoryFragment::class.java).requireView().findViewById<RecyclerView>(R.id.full_history_recycler)
        MessageJobsTest.until("the history's rows") { "€ 18250,00" in texts(history) }
    }

    /** J47: the user reports the turnover of an ended period: amount, remarks, confirm (showing the amount and the question once); the report is then in the history. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1500dp") // the confirm step's amount row below its texts shows
    fun j47_reportTurnover() {
        val turnover = openTurnover()
        val root = turnover.window.decorView
        MessageJobsTest.until("an open period") {
            val cards = root.findViewById<RecyclerView>(R.id.open_cards_recycler)
            // While no report button is shown, each pass scrolls the open cards to their end and
            // returns false so the wait tries again.
            shown(root, R.id.report_primary_btn) != null || run { cards.scrollToPosition(cards.adapter!!.itemCount - 1); false }
        }
        shown(root, R.id.report_primary_btn)!!.performClick()
        AppStart.waitFor("the amount field") { views(shown(root, R.id.turnover_field_recycler)!!).any { it is EditText } }
        (views(shown(root, R.id.turnover_field_recycler)!!).first { it is EditText } as EditText).setText("21000")
        // The first Next goes from the amount to the questions, and the second goes from the
        // questions to the confirm step.
        shown(root, R.id.next_button)!!.performClick()
        MessageJobsTest.until("the questions") { "Remarks" in texts(root) }
        shown(root, R.id.next_button)!!.performClick()
        AppStart.waitFor("the confirm step") { shown(root, R.id.confirm_button) != null }
        val confirm = UserSteps.fragment(turnover, com.ixretec.ixretec.ui.turnover.reporting.TurnoverConfirmStep::class.java).requireView()
        // The check reads the confirm fragment's own field list, which shows the label and the
        // amount typed earlier.
        MessageJobsTest.until("the amount's row") { texts(confirm.findViewById(R.id.turnover_field_recycler)).containsAll(listOf("Turnover", "21000")) }
        assertEquals(1, texts(confirm).count { it == "Remarks" }) // the question's row, once
        (shown(root, R.id.confirm_checkbox) as android.widget.CheckBox).isChecked = true
        // The checkbox is ticked first, then confirm submits the report.
        shown(root, R.id.confirm_button)!!.performClick()
        // The new report appears in the history formatted like the seeded one.
        AppStart.waitFor("the new report in the history") { "€ 21000,00" in texts(root) }
    }

    /** J48: a report in the turnover history opens the submitted report: its amount, its answers (each question once) and who reported it. */
    @Test
    fun j48_viewASubmittedReport() {
        val turnover = openTurnover()
        AppStart.waitFor("the history") { "€ 18250,00" in texts(turnover.window.decorView) }
        row(turnover.window.decorView, "€ 18250,00").performClick()
        AppStart.waitFor("the report") {
            val sheet = com.ixretec.ixretec.ui.booking.UserSteps.fragment(turnover, com.ixretec.ixretec.ui.turnover.report.TurnoverReportBottomSheetDialog::class.java)
            // The sheet's view is null until it has been created, and == true treats that case as
            // not yet done.
            sheet.view?.let { texts(it).containsAll(listOf("Busy month", "Ben Bakker | Korenschoof Bakery")) } == true
        }
        val sheet = UserSteps.fragment(turnover, com.ixretec.ixretec.ui.turnover.report.TurnoverReportBottomSheetDialog::class.java).requireView()
        // The amount is looked up in the sheet's field list, not in the history rows behind it.
        MessageJobsTest.until("the amount's row") { "€ 18250,00" in texts(sheet.findViewById(R.id.turnover_field_recycler)) }
        assertEquals(1, texts(sheet).count { it == "Remarks" })
    }

    /** J49: the overdue period's row in the history opens the manager's contact; the home's reporters line, who may report the turnover. */
    @Test
    fun j49_contactManagementAndAuthorisedReporters() {
        val turnover = openTurnover()
        val root = turnover.window.decorView
        // Only the overdue row shows the expired text, and the search stays inside the history
        // list.
        MessageJobsTest.until("the overdue row") { shown(root.findViewById(R.id.history_recycler), R.id.expired_text) != null }
        row(root.findViewById(R.id.history_recycler), turnover.getString(R.string.turnover_contact_manager)).performClick()
        MessageJobsTest.until("the contact") {
            // No dialog may exist yet, so the null case keeps the wait going.
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).containsAll(listOf("turnover@northwind.test", "+31 20 555 0100")) } == true
        }
        // The contact dialog is closed before the reporters' line is clicked, so the next latest
        // dialog is the reporters'.
        ShadowDialog.getLatestDialog().dismiss()
        MessageJobsTest.until("the reporters' line") { shown(root, R.id.authorized_users) != null }
        shown(root, R.id.authorized_users)!!.performClick()
        MessageJobsTest.until("the authorised reporters") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Ben Bakker" in texts(it) } == true
        }
    }
}
