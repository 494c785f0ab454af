package com.ixretec.ixretec

import android.accounts.AccountManager
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.activity.MainActivity
import com.ixretec.ixretec.ui.login.NewLoginActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import ixretec.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a user starts it in the job tests: the backend stand-in on the port that `R.string.base_url` names
 * (one per test run), the launcher activity, the log-in screen it asks for, and the waits for the app's background work.
 */
object AppStart {
    private var server: BackendServer? = null

    fun backend(): BackendServer = server ?: BackendServer().start(8080).also { server = it }

    /** Starts what the device starts before the launcher: FirebaseApp, through the manifest's FirebaseInitProvider. */
    fun launch(): ActivityController<MainActivity> {
        backend()
        // Retrofit hands its callbacks to the main thread only on Android, which it tells by the VM's name
        System.setProperty("java.vm.name", "Dalvik")
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                .first { it.name == FirebaseInitProvider::class.java.name }
            FirebaseInitProvider().attachInfo(app, info)
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper until [condition] holds (the app's network and database work runs on other threads). */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Launches MainActivity; with no account it opens the log-in screen, where [email] logs in. */
    fun logIn(email: String, password: String): ActivityController<MainActivity> {
        val main = launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (AccountManager.get(main.get()).getAccountsByType(main.get().getString(R.string.account_type)).isEmpty()) {
            var intent: android.content.Intent? = null
            waitFor("the log-in screen") {
                intent = app.nextStartedActivity
                intent?.let { main.get().packageManager.resolveActivity(it, 0)?.activityInfo?.name } == NewLoginActivity::class.java.name
            }
            val login = Robolectric.buildActivity(NewLoginActivity::class.java, intent).setup().get()
            enter(login, R.id.email_input, email)
            enter(login, R.id.password_input, password)
            login.findViewById<View>(R.id.login_button).performClick()
            waitFor("the log-in") { login.isFinishing }
            main.pause().resume()
        }
        return main
    }

    fun enter(activity: Activity, inputId: Int, text: String) {
        val input = activity.findViewById<View>(inputId)
        (input as? EditText ?: (input as com.google.android.material.textfield.TextInputLayout).editText!!).setText(text)
    }
}
