/*
 * Hosts a single profile-style fragment chosen from how the activity was started. A view intent
 * carries a company id in its URI path, while other intents carry company, account and quicklist
 * ids as extras. onCreate resolves these ids into fields and derives a fragment tag from them. It
 * adds the matching fragment only if none with that tag exists yet, so a recreated activity keeps
 * its restored fragment. The toolbar home button pops the fragment back stack or falls back to
 * normal back handling.
 */
package com.ixretec.ixretec.ui.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.group.quicklist.QuickListFragment
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CompanyActivity : CompanyActivityBase() {

    private var activeCompanyId: String? = null
    private var activeAccountId: String? = null
    private var quicklistId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setContentView(R.layout.activity_company)
        val fm: FragmentManager = supportFragmentManager
        if (Intent.ACTION_VIEW == intent.action) {
            val appData = intent.data
            // For a view intent, the first path segment of the URI is taken as the company id.
            // Extras are ignored in this branch, so no account or quicklist id is set.
            activeCompanyId = appData!!.pathSegments[0]
        } else {
            if (intent.hasExtra("activeCompanyID")) {
                activeCompanyId = intent.getStringExtra("activeCompanyID")
                // Slide transitions are set only when a company is opened without a quicklist, and
                // only on Lollipop and newer.
                if (!intent.hasExtra("quicklistID") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.enterTransition =
                        Slide()
                    window.exitTransition =
                        Slide()
                }
            }
            if (intent.hasExtra("activeAccountID")) {
                activeAccountId = intent.getStringExtra("activeAccountID")
            }
            if (intent.hasExtra("quicklistID")) {
                quicklistId = intent.getStringExtra("quicklistID")
            }
        }
        // Precedence is quicklist, then account, then company, then the class name. For example,
        // extras with a company id and quicklist id "q1" give the tag "profile_q1".
        val identifier =
            quicklistId ?: activeAccountId ?: activeCompanyId ?: TAG
        val fragmentTag = "profile_$identifier"
        val previous: Fragment? = fm.findFragmentByTag(fragmentTag)

        val arguments = Bundle()
        // TRANS_IMG is forwarded only to the company and account fragments below; the quicklist
        // fragment never receives it.
        if (intent.hasExtra("TRANS_IMG")) {
            arguments.putString("TRANS_IMG", intent.getStringExtra("TRANS_IMG"))
        }
        if (previous == null) {
            val fragment: Fragment
            // A quicklist needs both its own id and the company id. A quicklist id alone falls
            // through to the account or error branches.
            if (quicklistId != null && activeCompanyId != null) {
                fragment = QuickListFragment.newInstance(activeCompanyId!!, quicklistId!!)
            } else if (activeCompanyId != null) {
                fragment = CompanyProfileFragment.newInstance(activeCompanyId!!, arguments)
            } else if (activeAccountId != null) fragment =
                AccountFragment.Factory.newInstance(activeAccountId!!, arguments) else {
                // With no usable id, the intent extras are logged to Crashlytics before throwing,
                // so the crash report shows what the caller passed.
                val extras = intent.extras
                FirebaseCrashlytics.getInstance().log(extras?.toString() ?: "")
                throw Exception("No id specified")
            }
            supportFragmentManager.beginTransaction().replace(
                R.id.profile_content_fragment,
                fragment, fragmentTag
            ).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            val fm: FragmentManager = supportFragmentManager
            // When fragments were pushed onto the back stack, home pops back using the entry name
            // "profile"; otherwise it is handled like a back press.
            if(fm.backStackEntryCount > 0) {
                fm.popBackStack("profile", 1)
            } else {
                onBackPressed()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun isHomeEnabled(): Boolean {
        return true
    }

    companion object {
        private val TAG = CompanyActivity::class.java.simpleName
    }
}
