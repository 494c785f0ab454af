package com.ixretec.ixretec.ui.booking

import android.app.Activity
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.activity.MainActivity
import com.ixretec.ixretec.ui.services.ServicesFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a user does in the job tests of the services: open a service from the Services tab, tap a text, find a view. */
object UserSteps {
    /** Taps the Services tab, then the tile of service [name]; returns the activity the app starts for it, set up. */
    fun <T : Activity> openService(main: MainActivity, name: String, type: Class<T>): T {
        AppStart.waitFor("the Services tab") {
            // Set inside the wait, so the tab is selected again each round until the services
            // fragment exists.
            main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_services
            main.supportFragmentManager.fragments.any { it is ServicesFragment }
        }
        tap(main.window.decorView, name, "the service $name")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Starts of another class are taken off the list and dropped. Only one of type passes.
        AppStart.waitFor("the service's screen") { intent = app.nextStartedActivity; intent?.component?.className == type.name }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits for a view under [root] that shows [text], then taps it (or the list item that holds it). */
    fun tap(root: View, text: String, what: String = text) {
        var view: View? = null
        AppStart.waitFor(what) {
            view = find(root) { it is TextView && it.text.toString() == text }
            if (view == null) (find(root) { it is RecyclerView } as RecyclerView?)?.scrollBy(0, 100) // the list further down
            view != null
        }
        var v = view!!
        // Stops below a RecyclerView so the item, not the list, takes the click. It also stops at
        // the root.
        while (!v.isClickable && v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        AppStart.waitFor("the tap on $what") { true }
    }

    /** Waits for the shown view [id] under [root], then taps it. */
    fun tap(root: View, id: Int) {
        var view: View? = null
        // Only an enabled view counts, so a button is waited for until it can be tapped.
        AppStart.waitFor("the view ${root.resources.getResourceEntryName(id)}") { view = find(root) { it.id == id && it.isEnabled }; view != null }
        view!!.performClick()
        AppStart.waitFor("the tap") { true }
    }

    /** The shown fragment of [type] in [activity], however deep in the child fragments. */
    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var found: T? = null
        // Only resumed fragments count, so one not yet shown or being removed is not returned.
        AppStart.waitFor("the ${type.simpleName}") { found = all(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isResumed }; found != null }
        return found!!
    }

    /** What the backend stand-in answers [email] to GET [path] (under /api/v2/), after logging in as the app does. */
    fun backendGet(email: String, password: String, path: String): JsonElement {
        // Logs in on every call and reads the answer as JSON.
        val base = "http://127.0.0.1:" + AppStart.backend().port()
        val login = URL("$base/oauth/access_token").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.outputStream.write("grant_type=password&client_id=ixretec-android&client_secret=ixretec-android-secret&username=$email&password=$password".toByteArray())
        val token = JsonParser.parseReader(login.inputStream.reader()).asJsonObject["access_token"].asString
        val get = URL("$base/api/v2/$path").openConnection() as HttpURLConnection
        get.setRequestProperty("Authorization", "Bearer $token")
        return JsonParser.parseReader(get.inputStream.reader())
    }

    /** The first view under [root] (depth first) that is shown and matches [test]. */
    fun find(root: View, test: (View) -> Boolean): View? {
        // A hidden view ends the search for its whole subtree, unlike the find that tests every
        // view.
        if (!root.isShown) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            // Hidden subtrees and empty texts are left out.
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
