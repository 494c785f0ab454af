package com.ixretec.ixretec.activity

import android.accounts.AccountManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.memberlist.MemberListFragment
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import com.ixretec.ixretec.ui.messages.JournalFragment
import com.ixretec.ixretec.ui.services.ServicesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start (the README's start command runs this): the launcher, the log-in, the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** J01, J07: the launcher asks for a log-in; after it the main screen loads the account and shows its messages. */
    @Test
    fun logInOpensTheMainScreen() {
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        val accounts = AccountManager.get(main).getAccountsByType(main.getString(R.string.account_type))
        // Exactly one account is stored after the log-in, named by its e-mail address.
        assertEquals(listOf("anna@northwind.test"), accounts.map { it.name })
        // "MainActivity" is the tag of the fragment of the tab on screen.
        AppStart.waitFor("the messages tab") { main.supportFragmentManager.findFragmentByTag("MainActivity") is JournalFragment }
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigation_tabs)
        // This prints the title and the visible tabs to the console and asserts nothing.
        println("main screen: " + main.findViewById<Toolbar>(R.id.toolbar).title + "; tabs: " +
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.filter { it.isVisible }.map { it.title })
    }

    /** J09: the bottom tabs switch the main screen between messages, members and services. */
    @Test
    fun j09_bottomTabsSwitchTheScreen() {
        val main = AppStart.logIn("ben@bakery.test", "user123").get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigation_tabs)
        // The tabs are hidden until the main screen has loaded the account.
        AppStart.waitFor("the tabs") { tabs.visibility == View.VISIBLE }
        tabs.findViewById<View>(R.id.menu_bottom_members).performClick()
        AppStart.waitFor("the members tab") { main.supportFragmentManager.findFragmentByTag("MainActivity") is MemberListFragment }
        tabs.findViewById<View>(R.id.menu_bottom_services).performClick()
        AppStart.waitFor("the services tab") { main.supportFragmentManager.findFragmentByTag("MainActivity") is ServicesFragment }
    }
}
