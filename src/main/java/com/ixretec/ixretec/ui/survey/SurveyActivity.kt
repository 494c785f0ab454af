/*
 * Hosts a survey screen that shows either the survey form or its results for the message id passed
 * in the intent. The "type" extra picks the fragment: "form", the default, shows the form and any
 * other value shows results. The up arrow behaves exactly like back.
 */
package com.ixretec.ixretec.ui.survey

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import com.chainelsbv.ixretec.cmu.R

class SurveyActivity : SurveyActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_survey)
        ButterKnife.bind(this)

        val fragmentManager: FragmentManager = this.supportFragmentManager
        var fragment: Fragment? = fragmentManager.findFragmentByTag(TAG)
        // A missing extras bundle or msgId throws here, so the screen cannot open without one.
        val msgId: String = this.intent!!.extras!!.getString("msgId")!!

        val fragmentType = this.intent!!.extras!!.getString("type", "form")
        // After recreation the fragment manager restores the earlier fragment under TAG, so a new
        // one is only created on first launch and never duplicated.
        if (fragment == null) {
            fragment = if (fragmentType == "form") SurveyFragment.newInstance(msgId) else SurveyResultsFragment.newInstance(msgId)
            this.supportFragmentManager.beginTransaction().replace(R.id.survey_content_fragment, fragment, TAG).commit()
        }
    }

    /**
     * Nothing is inflated, so the menu has no items of its own.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        private val TAG: String = SurveyActivity::class.java.simpleName
    }
}
