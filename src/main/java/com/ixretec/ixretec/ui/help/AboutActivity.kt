/*
 * Shows the About screen: a toolbar with up navigation, the app version, a terms link built from
 * the current community, and the powered-by group, whose visibility is chosen in onCreate. Each
 * onCreate also logs a screen-view event and a view_about event to Firebase Analytics.
 */
package com.ixretec.ixretec.ui.help

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.ui.main.AccountViewModel
import com.ixretec.ixretec.util.ThemeUtils
import com.chainelsbv.ixretec.cmu.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.AboutActivityBinding
import app.ui.view.hide
import app.ui.view.show

class AboutActivity : AboutActivityBase() {

    /**
     * Scoped to this activity, so the view model lasts through configuration changes.
     */
    val accountViewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AboutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        // The !! relies on setSupportActionBar having run on the line before.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.textViewVersion.text = getString(R.string.version, "3.22.2")

        // The link is rebuilt each time the community changes, including when it becomes null.
        accountViewModel.community.observe(this) {
            bindTermsLink(this, binding, it)
        }

        // Runs again on every recreation of the activity, so rotating the screen logs both events
        // again.
        FirebaseAnalytics.getInstance(applicationContext).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "about"))
        FirebaseAnalytics.getInstance(applicationContext).logEvent("view_about", null)

        // hide pow by for non prod versions
        if ("cmu" != "prod" && "cmu" != "demo") {
            binding.poweredByGroup.hide()
        } else {
            binding.poweredByGroup.show()
        }
    }

    private fun bindTermsLink(activity: AboutActivity, binding: AboutActivityBinding, community: CommunityEntity?) {
        val url = community?.let { "https://" + activity.getString(R.string.ixretec_url) + "/" + it.id + "/terms" }
                ?: "https://" + activity.getString(R.string.ixretec_url) + "/terms"

        binding.terms.text = ThemeUtils.formatString(activity, R.string.terms_and_conditions, url)
        // Without LinkMovementMethod, the link in the formatted text would show but not respond to
        // taps.
        binding.terms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts the same as the back button.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    /**
     * Returns true without inflating anything, so the options menu is enabled but empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true
}
