package app.memberlist

import android.app.Activity
import android.accounts.AccountManager
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import org.robolectric.shadows.ShadowDialog
import com.ixretec.ixretec.ui.settings.SettingsActivity
import java.net.URL
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.activity.MainActivity
import com.ixretec.ixretec.ui.profile.CompanyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp") // a tall screen, as the message tests use: the members list shows all its companies
class MemberJobsTest {
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
    private fun row(v: View, text: String): View {
        var row: View = views(v).first { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Anna (or another user) opens the Members tab. */
    private fun members(email: String = "anna@northwind.test", password: String = "manager123",
                        controller: ActivityController<MainActivity> = AppStart.logIn(email, password)): MainActivity {
        val main = controller.get()
        AppStart.waitFor("the companies") {
            main.findViewById<BottomNavigationView>(R.id.navigation_tabs).selectedItemId = R.id.menu_bottom_members
            "Korenschoof Bakery" in texts(main.window.decorView)
        }
        return main
    }

    /** J51: the Members tab lists the community's companies, and its Households tab the households. */
    @Test
    fun j51_browseMembers() {
        val main = members()
        val shown = texts(main.window.decorView)
        assert("Wheelie Bike Repair" in shown && "Café Central" in shown)
        main.findViewById<TabLayout>(R.id.member_tabs).getTabAt(1)!!.select()
        AppStart.waitFor("the households") { "Jansen household" in texts(main.window.decorView) }
        assert("Korenschoof Bakery" !in texts(main.window.decorView))
    }

    /** J51: a search in the Members tab shows its results in place of the tabs, and still shows them once the screen turns. */
    @Test
    fun j51_searchMembersAcrossARotation() {
        val controller = AppStart.logIn("anna@northwind.test", "manager123")
        members(controller = controller)
        val search = controller.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as androidx.appcompat.widget.SearchView
        search.setQuery("Bakery", true)
        AppStart.waitFor("the results") { controller.get().findViewById<View>(R.id.search_fragment).isShown }
        controller.recreate()
        AppStart.waitFor("the results again") { controller.get().findViewById<View>(R.id.search_fragment)?.isShown == true }
        assertEquals(false, controller.get().findViewById<View>(R.id.content).isShown)
    }

    /** J53: tapping a company in the members list opens its profile: about text, contact and opening hours. */
    @Test
    fun j53_companyProfile() {
        val main = members()
        row(main.window.decorView, "Park Management").performClick()
        val profile = Robolectric.buildActivity(CompanyActivity::class.java, started()).setup().get()
        AppStart.waitFor("the profile") { texts(profile.window.decorView).any { "We manage the park" in it } }
        assert("+31 20 555 0101" in texts(profile.window.decorView) && "office@northwind.test" in texts(profile.window.decorView))
        assert(texts(profile.window.decorView).containsAll(listOf("Monday", "09:00 - 17:00")))
    }

    /** J54: a person in a company's people list opens the person's profile: phone, function, role. */
    @Test
    fun j54_personProfile() {
        val main = members()
        row(main.window.decorView, "Korenschoof Bakery").performClick()
        val company = Robolectric.buildActivity(CompanyActivity::class.java, started()).setup().get()
        AppStart.waitFor("the people") { "Ben Bakker" in texts(company.window.decorView) }
        var person: View = views(company.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Ben Bakker" }
        while (!person.isClickable) person = person.parent as View
        person.performClick()
        AppStart.waitFor("the person's profile") { "+31 6 10000202" in texts(company.window.decorView) }
        assert("Owner" in texts(company.window.decorView))
    }

    /** J55: on my own profile, "edit" opens the profile editor with my company's row; a changed last name and a new photo are saved on the server. */
    @Test
    fun j55_editMyProfile() {
        val main = members("ben@bakery.test", "user123")
        row(main.window.decorView, "Korenschoof Bakery").performClick()
        val company = Robolectric.buildActivity(CompanyActivity::class.java, started()).setup().get()
        AppStart.waitFor("the people") { "Ben Bakker" in texts(company.window.decorView) }
        var person: View = views(company.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Ben Bakker" }
        while (!person.isClickable) person = person.parent as View
        person.performClick()
        AppStart.waitFor("my profile") { "+31 6 10000202" in texts(company.window.decorView) }
        shadowOf(company).clickMenuItem(R.id.menu_edit_user_profile)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started()).setup().get()
        val lastName = { settings.findViewById<EditText>(R.id.input_last_name_edit_text) }
        AppStart.waitFor("the editor") { lastName()?.text?.toString() == "Bakker" }
        assert(settings.findViewById<android.widget.CompoundButton>(R.id.privacy_email).isChecked) // my e-mail isn't hidden
        val function = settings.getString(R.string.edit_job_title) // the row of my company, whose function it edits
        AppStart.waitFor("my company's row") { function in texts(settings.findViewById(R.id.company_recycler_view)) }
        lastName().setText("Bakker-Jansen")
        // a new photo, picked in the document picker that the photo button's "gallery" opens
        val photo = java.io.File(settings.cacheDir, "files/ben.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        settings.findViewById<View>(R.id.image_picker).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(1), 1, 1L) }
        val picker = shadowOf(settings).nextStartedActivityForResult
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(settings, "com.chainelsbv.ixretec.cmu.fileprovider", photo)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(settings).clickMenuItem(R.id.menu_save)
        val am = AccountManager.get(settings)
        val token = am.peekAuthToken(am.getAccountsByType(settings.getString(R.string.account_type))[0], settings.getString(R.string.authentication_TOKEN))
        AppStart.waitFor("the saved name and photo") {
            val c = URL("http://127.0.0.1:8080/api/v2/accounts/me").openConnection().apply { setRequestProperty("Authorization", "Bearer $token") }
            val me = c.getInputStream().reader().readText()
            "Bakker-Jansen" in me && "/ben.png\"" in me // the photo: the uploaded file
        }
    }

    /** J52: a favourite group card on the Members tab opens the group: a households-only group on its households, with no Companies tab. */
    @Test
    fun j52_viewAGroup() {
        val main = members()
        val groups = main.findViewById<RecyclerView>(R.id.favorite_groups_recyclerview)
        var card: View? = null
        AppStart.waitFor("the Households group") {
            card = views(groups).firstOrNull { (it as? TextView)?.text?.toString() == "Households" }?.parent as View?
            if (card == null) groups.scrollBy(100, 0)
            card != null
        }
        card!!.findViewById<View>(R.id.image).performClick()
        val group = Robolectric.buildActivity(CompanyActivity::class.java, started()).setup().get()
        AppStart.waitFor("the group's households") { texts(group.window.decorView).containsAll(listOf("Jansen household", "De Vries household")) }
        val tabs = views(group.window.decorView).first { it is TabLayout } as TabLayout
        assertEquals(listOf(R.string.households, R.string.users).map { group.getString(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
