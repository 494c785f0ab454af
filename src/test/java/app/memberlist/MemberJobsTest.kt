package app.memberlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretec.ixretec.AppStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** J51: the Members tab lists the community's companies. */
    @Test
    fun j51_browseMembers() {
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        AppStart.waitFor("the tabs") { main.findViewById<BottomNavigationView>(R.id.navigation_tabs).isShown }
        main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_members
        try {
            AppStart.waitFor("the companies") { "Korenschoof Bakery" in texts(main.window.decorView) }
        } finally { println(texts(main.window.decorView)) }
    }
}
