package com.ixretec.ixretec.ui.help;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.chainelsbv.ixretec.cmu.R;

public class WhatsNew extends k6.a_2 {

    // Value stored under whatsNewKey once the slides have been shown.
    public static int whatsNewVersion = 96;

    public static String whatsNewKey = "whatsnew";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        A0();
    }

    @Override
    public void p0(Bundle savedInstanceState) {
        k0(k6.c_2.F(getString(R.string.whats_new_1_title),
                getString(R.string.whats_new_1_description),
                R.drawable.ic_full_logo_inverse_200dp,
                getResources().getColor(R.color.gray_700)));
    }

    @Override
    public void t0() {
    }

    @Override
    public void v0() {
        // Remember that the slides of this version were shown
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(whatsNewKey, whatsNewVersion)
                .apply();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void r0() {
        // Remember that the slides of this version were shown
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(whatsNewKey, whatsNewVersion)
                .apply();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void x0() {
    }
}
