package com.ixretec.ixretec.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.ixretec.ixretec.ui.help.WhatsNew

/**
 * Base of the app's own activities: the first one opened after an update shows what is new.
 */
abstract class IxretecBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val seen = PreferenceManager.getDefaultSharedPreferences(this).getInt(WhatsNew.whatsNewKey, 0)
        if (savedInstanceState == null && seen < WhatsNew.whatsNewVersion) {
            startActivityForResult(Intent(this, WhatsNew::class.java), WHATS_NEW_REQUEST)
        }
    }

    companion object {
        const val WHATS_NEW_REQUEST = 50
    }
}
