package com.ixretec.ixretec.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.ui.settings.SettingsActivity
import javax.inject.Inject

/**
 * Opens what the profile screens link to: another profile inside the same [CompanyActivity] (on
 * its "profile" back stack, which the up button pops), the settings, a file's full-size image,
 * the dialler and the mail app. It works for the activity it is attached to.
 */
class ProfileNavigator @Inject constructor() {
    private var activity: AppCompatActivity? = null

    fun attach(activity: AppCompatActivity) {
        this.activity = activity
    }

    /** Shows the profile of a company, community or household. */
    fun openDetailFragment(companyId: String, sharedElement: View) {
        openFragment(CompanyProfileFragment.newInstance(companyId, Bundle()), "profile_$companyId", sharedElement)
    }

    /** Shows the profile of a person. */
    fun openProfile(accountId: String, sharedElement: View, extras: Bundle?) {
        openFragment(AccountFragment.newInstance(accountId, extras ?: Bundle()), "profile_$accountId", sharedElement)
    }

    // Tagged as CompanyActivity tags its first profile; the profile cards prefix their transition names with it
    private fun openFragment(fragment: Fragment, tag: String, sharedElement: View) {
        val transitionName = ViewCompat.getTransitionName(sharedElement)
        fragment.requireArguments().putString("TRANS_IMG", transitionName)
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        if (transitionName != null) {
            transaction.addSharedElement(sharedElement, transitionName)
        }
        transaction.replace(R.id.profile_content_fragment, fragment, tag)
            .addToBackStack("profile")
            .commit()
    }

    fun openSettings() {
        activity!!.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    fun openFullsizeImage(file: File) {
        // FullsizeImageActivity, named so that the profiles don't wait for the image viewer's code
        val intent = Intent().setClassName(activity!!, "com.ixretec.ixretec.activity.FullsizeImageActivity")
        intent.putExtra("file", file)
        activity!!.startActivity(intent)
    }

    fun openPhone(phone: String?) {
        activity!!.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun openEmail(email: String?) {
        activity!!.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }
}
