/*
 * Drives the app's account screens in Robolectric against the BackendServer on port 8080, using
 * AppStart to launch, log in, tap and wait. Each test reaches a screen in one of three ways:
 * through the launcher, through the log-in screen it opens, or by building an activity from an
 * intent. It enters text and clicks views, then polls with waitFor or MessageJobsTest.until. It
 * checks results in three places: the text on screen, the server's stored records read through
 * MessageJobsTest.stored, or the mails the server prints to System.out, captured by captureOut.
 * When a test reaches the server before any launch, through `http` or by editing the seed, it
 * first calls AppStart.backend() so the server is running and reset to its seed.
 */
package com.ixretec.ixretec.activity

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.help.AboutActivity
import com.ixretec.ixretec.ui.intent.ResetPasswordActivity
import com.ixretec.ixretec.ui.login.NewLoginActivity
import com.ixretec.ixretec.ui.messages.MessageJobsTest
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account jobs of the start: forgotten and reset passwords, log-out, About. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * A getter, so each use reads the application of the running test and never one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Launches MainActivity, which has no account here and so starts the log-in activity. The
     * intent is needed to build that activity the way the app started it.
     */
    private fun loginScreen(): NewLoginActivity {
        val main = AppStart.launch().get()
        var intent: Intent? = null
        AppStart.waitFor("the log-in screen") {
            // Each poll takes the next started intent. While none has been started, `intent!!`
            // throws, waitFor's runCatching counts that as false, and it idles the main looper and
            // polls again.
            intent = shadowOf(app).nextStartedActivity
            main.packageManager.resolveActivity(intent!!, 0)?.activityInfo?.name == NewLoginActivity::class.java.name
        }
        // Builds the activity from the intent the app started, so it gets the same action and
        // extras.
        return Robolectric.buildActivity(NewLoginActivity::class.java, intent).setup().get()
    }

    /** J01: a wrong password keeps the log-in screen open with the log-in error on the password field; repeated ones are told when to try again. */
    @Test
    fun j01_wrongPasswordIsRefused() {
        val login = loginScreen()
        AppStart.enter(login, R.id.email_input, "ben@bakery.test")
        AppStart.enter(login, R.id.password_input, "wrong-password")
        login.findViewById<android.view.View>(R.id.login_button).performClick()
        val field = login.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.password_input)
        // Polls until the password field's error reads the app's log-in failure text. Until then
        // the error may be null or hold other text.
        AppStart.waitFor("the log-in error") { field.error == login.getString(R.string.login_fail) }
        assertTrue(!login.isFinishing)
        // after five wrong passwords the server asks to wait (429, Retry-After 60 s), which the screen tells
        val form = login.findViewById<android.view.View>(R.id.login_form)
        // Five more taps with the same wrong password, so six attempts in all. Each tap waits
        // until the form is visible again before the next tap.
        repeat(5) {
            login.findViewById<android.view.View>(R.id.login_button).performClick()
            AppStart.waitFor("the answer") { form.visibility == android.view.View.VISIBLE }
        }
        // Builds the expected message by formatting the app's own rate-limit string with "In 1
        // minute", as the screen would.
        val wait = login.getString(R.string.login_error_ratelimit, "In 1 minute")
        // Searches the whole window, not just the form, for a TextView with exactly that text.
        AppStart.waitFor("the rate limit") { AppStart.find(login.window.decorView) { it is android.widget.TextView && it.text.toString() == wait } != null }
    }

    /** J02: "forgot password" on the log-in screen sends the reset mail. */
    @Test
    fun j02_requestPasswordReset() {
        val login = loginScreen()
        // Tapping this view opens a dialog. The cast on the next line fails if the latest dialog
        // is not an AlertDialog.
        login.findViewById<android.view.View>(R.id.password_txt).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextComment)!!.setText("ben@bakery.test")
        // The wait runs inside the capture, so the mail the server prints while handling the
        // request is still caught in the buffer.
        val out = captureOut {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppStart.waitFor("the snackbar") { AppStart.find(login.window.decorView) { v ->
                v is android.widget.TextView && v.text.toString() == login.getString(R.string.mail_sent) } != null }
        }
        // The captured output is the failure message, so a failing run shows what the server
        // printed.
        assertTrue(out, out.contains("mail to ben@bakery.test: Reset your password"))
    }

    /** J03: the reset link sets a new password, with which the account logs in. */
    @Test
    fun j03_resetPasswordFromTheLink() {
        // Starts the server without the app, because `http` connects to port 8080 itself.
        AppStart.backend()
        // The server prints the reset mail for this address to System.out. The link below is taken
        // from that output.
        val out = captureOut { http("PUT", "/api/v2/accounts/password", """{"email":"carla@bikes.test"}""") }
        // Takes the first run of non-space characters that starts with "http" and contains
        // "/password?". The `!!` fails the test if the mail holds no such link.
        val link = Regex("http\\S+/password\\?\\S+").find(out)!!.value
        // An ACTION_VIEW intent with the link as its data, as a tapped link would open
        // ResetPasswordActivity.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        AppStart.enter(reset, R.id.input_password, "newsecret1")
        AppStart.enter(reset, R.id.input_confirm_password, "newsecret1")
        reset.onSubmit()
        AppStart.waitFor("the password changed dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // A password grant sent straight to the token endpoint as form data, with the app's own
        // client id and client secret. `%40` is the encoded "@".
        val token = http("POST", "/oauth/access_token",
            "grant_type=password&username=carla%40bikes.test&password=newsecret1&client_id=" + app.getString(R.string.oauth_client_id) +
                "&client_secret=" + app.getString(R.string.oauth_client_secret), "application/x-www-form-urlencoded")
        assertTrue(token, token.contains("access_token"))
    }

    /** J06: "Log out" in the drawer removes the account, and the app asks for a log-in again. */
    @Test
    fun j06_logOut() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        AppStart.tapDrawerItem(main, main.getString(R.string.drawer_logout))
        val accountManager = AccountManager.get(main)
        // Logging out removes the account. The wait ends once the account type has no accounts
        // left.
        AppStart.waitFor("the log-out") { accountManager.getAccountsByType(main.getString(R.string.account_type)).isEmpty() }
        // After the log-out the app asks for a log-in again. Intents started earlier are passed
        // over until one carries the authentication action.
        AppStart.waitFor("the log-in screen") {
            shadowOf(app).nextStartedActivity?.action == main.getString(R.string.authentication_ACTION)
        }
    }

    /** J04: "sign up" on the log-in screen leads through the sign-up form (community, member type, e-mail and company,
     *  personal details); the server then holds the new account and its sign-up request for the picked company. */
    @Test
    fun j04_signUp() {
        val login = loginScreen()
        val root = login.window.decorView
        login.findViewById<android.view.View>(R.id.sign_up_txt).performClick()
        // Matches only views that are shown, because a step that is not visible can still hold
        // views with the same text.
        MessageJobsTest.until("the community step") { AppStart.find(root) { v ->
            v is android.widget.TextView && v.isShown && v.text.toString() == "Northwind Business Park" } != null }
        MessageJobsTest.clickText(root, "Northwind Business Park")
        MessageJobsTest.until("the member type step") { MessageJobsTest.texts(root).contains(login.getString(R.string.company)) }
        MessageJobsTest.clickText(root, login.getString(R.string.company))
        MessageJobsTest.until("the e-mail and company step") { root.findViewById<android.view.View>(R.id.your_email)?.isShown == true }
        AppStart.enter(login, R.id.your_email, "nina@bakery.test")
        // the company field opens the company search when a finger touches it
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        root.findViewById<android.view.View>(R.id.select_company_edit_text).dispatchTouchEvent(down)
        MessageJobsTest.until("the company search") { root.findViewById<android.view.View>(R.id.searchView)?.isShown == true }
        // Passing true submits the query, which starts the search.
        root.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("Koren", true)
        MessageJobsTest.until("the found company") { MessageJobsTest.texts(root).contains("Korenschoof Bakery") }
        MessageJobsTest.clickText(root, "Korenschoof Bakery")
        MessageJobsTest.until("the picked company in the form") {
            root.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.select_company)?.editText?.text?.toString() == "Korenschoof Bakery"
        }
        root.findViewById<android.view.View>(R.id.next_button).performClick()
        MessageJobsTest.until("the personal details step") { root.findViewById<android.view.View>(R.id.input_first_name)?.isShown == true }
        AppStart.enter(login, R.id.input_first_name, "Nina")
        AppStart.enter(login, R.id.input_last_name, "Bakker")
        AppStart.enter(login, R.id.input_function, "Baker")
        AppStart.enter(login, R.id.input_phone, "0612345678")
        AppStart.enter(login, R.id.input_password, "secret123")
        AppStart.enter(login, R.id.input_confirm_password, "secret123")
        // Hides the phone number. The stored account's privacy list is checked for this on a later
        // line.
        root.findViewById<android.widget.CompoundButton>(R.id.privacy_phone).isChecked = true
        val additional = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.additional_terms_list)
        MessageJobsTest.until("the house rules") { MessageJobsTest.texts(additional).contains("I accept the park's house rules") }
        // Ticks the box in the first item of the additional-terms list. The wait above ensures the
        // list has been filled.
        additional.getChildAt(0).findViewById<android.widget.CompoundButton>(R.id.terms_check_box).isChecked = true
        // the general terms left unticked stop the sign-up with their error
        root.findViewById<android.view.View>(R.id.submit_button).performClick()
        // The terms check runs as soon as the button is clicked, so the error can be checked right
        // away without waiting.
        assertTrue(root.findViewById<android.view.View>(R.id.terms_error_message).isShown)
        // The general terms have their own terms_check_box inside the `terms` view. Looking it up
        // from that view avoids picking the box in the list instead.
        root.findViewById<android.view.View>(R.id.terms).findViewById<android.widget.CompoundButton>(R.id.terms_check_box).isChecked = true
        root.findViewById<android.view.View>(R.id.submit_button).performClick()
        // Polls the server's stored accounts until one has the new e-mail address. The next line
        // reads that same record.
        MessageJobsTest.until("the new account") { MessageJobsTest.stored("accounts").values.any { it.get("email").asString == "nina@bakery.test" } }
        val account = MessageJobsTest.stored("accounts").values.first { it.get("email").asString == "nina@bakery.test" }
        assertEquals(listOf("Nina", "Bakker", "Baker", "secret123", "0612345678"), listOf(account.get("first_name").asString,
            account.get("last_name").asString, account.get("pending_function").asString, account.get("password").asString,
            account.getAsJsonObject("contact").get("phone").asString))
        assertTrue(account.toString(), account.getAsJsonArray("privacy").any { it.asJsonObject.get("field").asString == "phone" && it.asJsonObject.get("is_hidden").asBoolean })
        // The account's signup_request value is the key of its record in signup_requests. The `!!`
        // fails the test if that record is missing.
        val request = MessageJobsTest.stored("signup_requests")[account.get("signup_request").asString]!!
        // The request must point back to the new account's id and to the company and community
        // picked in the form, which the server stores as "102" and "100".
        assertEquals(listOf(account.get("id").asString, "102", "100"),
            listOf(request.get("account_id").asString, request.get("to_company").asString, request.get("to_community").asString))
    }

    /** J05: after the log-in of a sign-up whose e-mail address awaits confirmation, the main screen shows the sign-up's state;
     *  "resend" sends the confirmation mail again and "cancel", once confirmed, cancels the request on the server. */
    @Test
    fun j05_pendingSignUp() {
        val main = AppStart.logIn("gijs@cafe.test", "user123").get()
        val root = main.window.decorView
        // All three texts must be on screen at the same time. The third one is formatted with the
        // account's own e-mail address.
        MessageJobsTest.until("the sign-up's state") { MessageJobsTest.texts(root).containsAll(listOf(main.getString(R.string.not_confirmed),
            main.getString(R.string.not_send), main.getString(R.string.confirmation_extra_text, "gijs@cafe.test"))) }
        val out = captureOut {
            MessageJobsTest.clickText(root, main.getString(R.string.signup_resend_mail))
            MessageJobsTest.until("the mail sent") { main.getString(R.string.mail_sent) in MessageJobsTest.texts(root) }
        }
        // The resent mail must carry this account's confirmation link.
        assertTrue(out, "signup/confirm?token=confirm-851" in out)
        main.findViewById<android.view.View>(R.id.cancel_request_button).performClick()
        // Cancelling asks for confirmation first. MessageJobsTest.confirm() accepts it, and only
        // then does the server record the cancellation.
        MessageJobsTest.confirm()
        AppStart.waitFor("the cancelled request") { MessageJobsTest.stored("signup_requests")["851"]!!.get("status").asString == "signup_canceled" }
    }

    /** J07: an account without a name is asked for it once at the start; the saved name then shows in the drawer header. */
    @Test
    fun j07_nameMigration() {
        // Starts the server and resets it to its seed before the log-in, so the edit below applies
        // only to this test.
        AppStart.backend()
        // Blanks both names of this account in the server's store, so the app should ask for a
        // name at start.
        MessageJobsTest.stored("accounts")["201"]!!.apply { addProperty("first_name", ""); addProperty("last_name", "") }
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        // Waits for JournalFragment under the fragment tag "MainActivity". The name dialog is
        // checked only after that.
        AppStart.waitFor("the messages tab") { main.supportFragmentManager.findFragmentByTag("MainActivity") is com.ixretec.ixretec.ui.messages.JournalFragment }
        val dialogs = main.supportFragmentManager.fragments.filterIsInstance<app.dialogs.NameEditDialogFragment>()
        // Exactly one NameEditDialogFragment checks that the name is asked for once, not once for
        // each start step.
        assertEquals(1, dialogs.size)
        val dialog = dialogs[0].dialog!!
        dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_first_name).editText!!.setText("Anna")
        dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_last_name).editText!!.setText("de Wit")
        dialog.findViewById<android.view.View>(R.id.confirmButton).performClick()
        // The drawer header's name view is read after the dialog is confirmed. It shows the first
        // and last name joined by a space.
        val name = main.accountHeader.view.findViewById<android.widget.TextView>(R.id.drawer_account_name)
        AppStart.waitFor("the name in the header") { name.text.toString() == "Anna de Wit" }
    }

    /** J10: the drawer's access card shows the account's name, company and e-mail address. */
    @Test
    fun j10_showAccessCard() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        AppStart.tapDrawerItem(main, main.getString(R.string.access_card))
        // The card is the latest dialog. Its text is read from the AlertDialog's standard message
        // view.
        val card = ShadowDialog.getLatestDialog() as AlertDialog
        val text = card.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertTrue(text, text.contains("ben@bakery.test"))
    }

    /** J11: "About" in the drawer opens the About screen with the app's version. */
    @Test
    fun j11_readAbout() {
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        AppStart.tapDrawerItem(main, main.getString(R.string.about))
        // Skips any activities started earlier, such as WhatsNew, and takes the first
        // AboutActivity intent.
        val intent = AppStart.started(AboutActivity::class.java)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        // Passes if any TextView on the About screen contains the expected version text.
        assertTrue(AppStart.find(about.window.decorView) { v -> v is android.widget.TextView && v.text.contains("3.22.2") } != null)
    }

    /** J08: a user in two companies taps the other one in the drawer header; the main screen then shows it and the server holds it as active. */
    @Test
    fun j08_switchCompany() {
        val main = AppStart.logIn("eva@security.test", "user123").get()
        val header = main.accountHeader.view
        // The header's first small profile view stands for the other company. Clicking it switches
        // to that company.
        val other = header.findViewById<android.view.View>(com.mikepenz.materialdrawer.R.id.material_drawer_account_header_small_first)
        // Walks up the header's parents until one is the DrawerLayout, so the drawer can be opened
        // without animation.
        var drawer = header.parent
        while (drawer !is androidx.drawerlayout.widget.DrawerLayout) drawer = drawer.parent
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false) // its slide needs drawing, which Robolectric skips
        MessageJobsTest.until("the other company in the header") { other.isShown }
        other.performClick()
        // Waits until the server stores the new active company for this account.
        AppStart.waitFor("the stored active company") { MessageJobsTest.stored("accounts")["206"]!!.get("active_company").asString == "106" }
        // The switch message is formatted with the community and company names. The test waits for
        // it anywhere in the window.
        AppStart.waitFor("the switch on screen") {
            AppStart.find(main.window.decorView) { v -> v is android.widget.TextView && v.text.toString() ==
                main.getString(R.string.switched_environment_msg, "Northwind Business Park", "De Vries household") } != null
        }
        val email = header.findViewById<android.widget.TextView>(com.mikepenz.materialdrawer.R.id.material_drawer_account_header_email)
        // After the switch, the header's e-mail line shows the active company's name.
        assertEquals("De Vries household", email.text.toString())
    }

    /**
     * Swaps System.out for an auto-flushing buffer while `block` runs. The `finally` restores the
     * old stream even when the block fails, and the function returns all that was printed in the
     * meantime.
     */
    private fun captureOut(block: () -> Unit): String {
        val buffer = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(buffer, true))
        try { block() } finally { System.setOut(old) }
        return buffer.toString()
    }

    /**
     * Calls the server directly on the same fixed port that AppStart.backend() uses. The body is
     * always written, which requires doOutput to be true.
     */
    private fun http(method: String, path: String, body: String, type: String = "application/json"): String {
        val c = URL("http://127.0.0.1:8080$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        c.outputStream.use { it.write(body.toByteArray()) }
        // Status codes of 400 and above are read from the error stream. This way a refused request
        // returns its body as text instead of throwing.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }
}
