package com.ixretec.ixretec.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.services.ServicesFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf


/** What a user does in the job tests of the services: the services tab, a tap on a text, the screen a tap opens. */
object ServiceSteps {
    /**
     * Depth first. Hidden views count too, and an empty TextView gives "".
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)

    /**
     * Tests v itself before its children, in depth-first order. Hidden views are tested too.
     */
    fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

    /** Taps the shown [text] in [root] (or what holds it and takes taps). */
    fun click(root: View, text: String) {
        var v: View? = null
        // Only a shown TextView whose text equals text exactly counts. waitFor repeats the search
        // until one does.
        AppStart.waitFor(text) { v = find(root) { it.isShown && (it as? TextView)?.text?.toString() == text }; v != null }
        var c = v!!
        // Climbs to the nearest clickable ancestor, since the text inside a list row usually isn't
        // clickable itself.
        while (!c.isClickable) c = c.parent as View
        c.performClick()
    }

    fun click(a: Activity, text: String) = click(a.window.decorView, text)

    /** Starts the activity that the app asked to start last, with its Intent. */
    fun <T : Activity> started(): T {
        // nextStartedActivity takes the recorded Intent off the list, so a second call needs a
        // second start. With none recorded this fails.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Logs in, opens the Services tab and taps the service [name]; returns the screen it opens. */
    fun openService(email: String, password: String, name: String): Activity {
        val main = AppStart.logIn(email, password).get()
        // The tab is switched only once the journal fragment is present, that is once the main
        // screen has built its first tab.
        AppStart.waitFor("the journal") { main.supportFragmentManager.fragments.any { it.javaClass.simpleName == "JournalFragment" } }
        main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_services
        // The services list fills after the tab shows, so this waits until name is among its
        // texts.
        AppStart.waitFor("the services") { main.supportFragmentManager.fragments.any { it is ServicesFragment && name in texts(it.getRecyclerView()) } }
        click(main.supportFragmentManager.fragments.filterIsInstance<ServicesFragment>().first().getRecyclerView(), name)
        return started()
    }

    /**
     * Each fragment comes before its child fragments. Fragments that are not resumed are included.
     */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    fun fragments(a: FragmentActivity) = fragments(a.supportFragmentManager)
}
