package com.ixretec.ixretec

import android.accounts.AccountManager
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.util.concurrent.ThreadPoolExecutor
import org.robolectric.RuntimeEnvironment
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.activity.MainActivity
import com.ixretec.ixretec.ui.login.NewLoginActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import ixretec.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController

/**
 * The app as a user starts it in the job tests: the backend stand-in on the port that `R.string.base_url` names
 * (one per test run), the launcher activity, the log-in screen it asks for, and the waits for the app's background work.
 */
object AppStart {
    private var server: BackendServer? = null
    private var serverOf: Any? = null

    /** The backend stand-in of this test: each test (each of Robolectric's applications) starts from the seed. */
    fun backend(): BackendServer = server?.takeIf { serverOf === RuntimeEnvironment.getApplication() } ?: run {
        // Port 8080 takes one listener at a time, so the old server has to stop before the new one
        // starts.
        server?.stop()
        serverOf = RuntimeEnvironment.getApplication()
        BackendServer().start(8080)
    }.also {
        server = it
        // Retrofit hands its callbacks to the main thread only on Android, which it tells by the VM's name
        System.setProperty("java.vm.name", "Dalvik")
        // Play services' calls (Smart Lock) fail here, where no Play services run: their errors are printed, as a
        // device's log would show them, instead of ending the run through Crashlytics' handler
        Thread.setDefaultUncaughtExceptionHandler { _, e -> System.err.println("uncaught: $e") }
        // Material's SnackbarManager (one for the class loader) would wait for good on a Snackbar of an earlier test,
        // whose timeout went with that test's main looper
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // FileProvider keeps the folders of the first test that used it (a device's folders don't move; each test's do)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Starts what the device starts before the launcher: FirebaseApp, through the manifest's FirebaseInitProvider. */
    fun launch(): ActivityController<MainActivity> {
        // The server must be listening before the activity sends its first requests.
        backend()
        val app = RuntimeEnvironment.getApplication()
        // FirebaseApp is set up once per application, so a second launch in the same test leaves
        // it as it is.
        if (FirebaseApp.getApps(app).isEmpty()) {
            // Without GET_PROVIDERS the package info has no providers. `first` throws if the
            // manifest declares no FirebaseInitProvider.
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                .first { it.name == FirebaseInitProvider::class.java.name }
            FirebaseInitProvider().attachInfo(app, info)
        }
        // setup() takes the activity through create, start, resume and visible, as a launch does.
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper until [condition] holds (the app's network and database work runs on other threads). */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // A condition that throws counts as not yet true, so it may touch views or values that
        // don't exist yet.
        while (!runCatching(condition).getOrDefault(false)) {
            // The timeout is wall-clock time, not Robolectric's clock, which idle() does not move.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the app's other threads time to run between turns of the main
            // looper.
            Thread.sleep(20)
        }
    }

    /**
     * Ends a job test (called by [SettleAtTestEnd]) with its app's work settled while its screens still live, as on a
     * device: runs the main looper until no thread runs the app's work (its requests, its database's and its lists'
     * work) and nothing of it waits in the main looper. What that work posted after the test would otherwise run in the
     * main looper of the next test, against the views of a window that Robolectric has already taken down. The screens'
     * frames (their layouts and animations) wait meanwhile, as they wait when the test ends: Robolectric would run them
     * one after another, moving its clock on, and drops them at the test's end.
     */
    fun settle() {
        // A test that never started the backend in this application has no app work to wait for.
        if (serverOf !== RuntimeEnvironment.getApplication()) return
        var quiet = 0
        ShadowChoreographer.setPaused(true)
        try {
            waitFor("the app's work to settle") {
                // The wait ends only after three quiet checks in a row, about 20 ms apart, so a
                // hand-off between threads that looks quiet once does not end it.
                quiet = if (shadowOf(Looper.getMainLooper()).isIdle && Thread.getAllStackTraces().none { (thread, stack) -> working(thread, stack) }) quiet + 1 else 0
                quiet == 3
            }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The packages of the JDK and of the test harness, whose threads don't run the app's work. */
    private val harness = listOf("java.", "jdk.", "sun.", "com.sun.", "org.apache.maven.", "org.junit.")

    /** Whether [thread] runs code beside the JDK's and the test harness's (an idle pool thread waits for its next task). */
    private fun working(thread: Thread, stack: Array<StackTraceElement>) = thread !== Thread.currentThread() &&
        (thread.state == Thread.State.RUNNABLE || thread.state == Thread.State.BLOCKED) &&
        stack.none { it.methodName == "getTask" && it.className == ThreadPoolExecutor::class.java.name } &&
        stack.any { frame -> harness.none { frame.className.startsWith(it) } }

    /** Launches MainActivity; with no account it opens the log-in screen, where [email] logs in. */
    fun logIn(email: String, password: String): ActivityController<MainActivity> {
        val main = launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With an account of the app's type already stored, MainActivity is returned as launched.
        if (AccountManager.get(main.get()).getAccountsByType(main.get().getString(R.string.account_type)).isEmpty()) {
            var intent: android.content.Intent? = null
            waitFor("the log-in screen") {
                // Each read takes one started activity off the queue, so earlier starts are passed
                // by. The log-in is started by action, so the intent is resolved to its class.
                intent = app.nextStartedActivity
                intent?.let { main.get().packageManager.resolveActivity(it, 0)?.activityInfo?.name } == NewLoginActivity::class.java.name
            }
            // The log-in screen is built with the app's own intent, so it gets the extras the app
            // gave it.
            val login = Robolectric.buildActivity(NewLoginActivity::class.java, intent).setup().get()
            enter(login, R.id.email_input, email)
            enter(login, R.id.password_input, password)
            login.findViewById<View>(R.id.login_button).performClick()
            waitFor("the log-in") { login.isFinishing }
            // Pausing and resuming makes MainActivity resume with the new account, as it does when
            // the log-in screen closes on a device.
            main.pause().resume()
        }
        return main
    }

    /** The next activity that the app started whose class is [activity] (earlier ones, e.g. WhatsNew, are passed by). */
    fun started(activity: Class<out Activity>): android.content.Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Each call takes started activities off the queue until one matches. It throws once
            // the queue is empty.
            val intent = app.nextStartedActivity ?: error("${activity.simpleName} was not started")
            // Only an intent with an explicit component can match.
            if (intent.component?.className == activity.name) return intent
        }
    }

    /** Taps the drawer's item [text] once the drawer's list shows it (scrolled to, as a user scrolls the drawer). */
    fun tapDrawerItem(main: Activity, text: String) {
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view)
        waitFor("the drawer's $text") {
            // Moving Robolectric's clock 50 ms runs the delayed posts that lay out the drawer's
            // list.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val shown = find(list) { it is android.widget.TextView && it.text.toString() == text } != null
            // The list binds only rows in view, so an item not yet found is looked for again after
            // a scroll to the last row.
            if (!shown) list.scrollToPosition(list.adapter!!.itemCount - 1)
            shown
        }
        tap(list, text)
    }

    /** Taps the view that shows [text] under [root] (a drawer or list item, a tab, a button), as a user does. */
    fun tap(root: View, text: String) {
        var view: View? = find(root) { it is android.widget.TextView && it.text.toString() == text }
            ?: error("no view shows \"$text\"")
        // The touch goes to the first clickable view at or above the text. `!!` throws when none
        // is clickable.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        // Runs what the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view under this one that shows [text], whether shown or not (e.g. in the closed drawer). */
    fun View.withText(text: String): View? = find(this) { it is android.widget.TextView && it.text.toString() == text }

    /** The list item (the child of a RecyclerView) that holds [view]. */
    fun item(view: View): View = if (view.parent is androidx.recyclerview.widget.RecyclerView) view else item(view.parent as View)

    /**
     * Depth first, the root before its children. Returns the first match, hidden views included,
     * or null.
     */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * The id may be an EditText or a TextInputLayout. Any other view type throws
     * ClassCastException.
     */
    fun enter(activity: Activity, inputId: Int, text: String) {
        val input = activity.findViewById<View>(inputId)
        (input as? EditText ?: (input as com.google.android.material.textfield.TextInputLayout).editText!!).setText(text)
    }
}

/**
 * Robolectric's hook at each test's end, before its own resets (the highest priority): lets the app's work settle
 * ([AppStart.settle]). Registered in META-INF/services; it shadows nothing.
 */
@javax.annotation.Priority(Int.MAX_VALUE)
class SettleAtTestEnd : org.robolectric.internal.ShadowProvider {
    /**
     * Robolectric calls this at the end of each test, so the app's work settles before the next
     * test starts.
     */
    override fun reset(classTracker: org.robolectric.internal.ClassTracker?) = AppStart.settle()
    override fun getProvidedPackageNames(): Array<String> = emptyArray()
    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()
}
