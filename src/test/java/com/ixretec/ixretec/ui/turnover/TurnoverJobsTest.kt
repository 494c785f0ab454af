package com.ixretec.ixretec.ui.turnover

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretec.ixretec.AppStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TurnoverJobsTest {
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
    private fun row(v: View, text: String): View {
        var row: View = views(v).first { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Ben opens the Turnover service from the Services tab and unlocks it with his log-in. */
    private fun openTurnover(): TurnoverActivity {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        try { AppStart.waitFor("the services") {
            main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_services
            "Turnover" in texts(main.window.decorView)
        } } finally { println(main.supportFragmentManager.fragments); println(texts(main.window.decorView)) }
        row(main.window.decorView, "Turnover").performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val turnover = Robolectric.buildActivity(TurnoverActivity::class.java, intent).setup().get()
        AppStart.waitFor("the unlock screen") { turnover.findViewById<View>(R.id.unlock_button)?.isShown == true }
        turnover.findViewById<EditText>(R.id.unlock_email).setText("ben@bakery.test")
        turnover.findViewById<EditText>(R.id.unlock_password).setText("user123")
        turnover.findViewById<View>(R.id.unlock_button).performClick()
        return turnover
    }

    /** J45: the turnover section opens after the user re-enters the password. */
    @Test
    fun j45_unlockTurnover() {
        val turnover = openTurnover()
        try {
            AppStart.waitFor("the turnover home") { "Korenschoof Bakery" in texts(turnover.window.decorView) }
        } finally { println(texts(turnover.window.decorView)) }
    }
}
