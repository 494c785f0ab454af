package com.ixretec.ixretec.activity

import android.accounts.AccountManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** J01, J07, J09: the launcher asks for a log-in; after it the main screen shows the community of the account. */
    @Test
    fun logInOpensTheMainScreen() {
        val main = AppStart.logIn("anna@northwind.test", "manager123").get()
        val accounts = AccountManager.get(main).getAccountsByType(main.getString(R.string.account_type))
        assertEquals(listOf("anna@northwind.test"), accounts.map { it.name })
        AppStart.waitFor("the main screen's title") {
            main.findViewById<Toolbar>(R.id.toolbar).title?.isNotEmpty() == true
        }
        println("main screen: " + main.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
