package com.ixretec.ixretec.ui.help;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import of.m_2;

public class IssueTourHelp extends k6.a_2 {

    @Override
    public void p0(Bundle savedInstanceState) {
        E0(false);
        int disabledColor = getResources().getColor(R.color.fontDark);

        k0(k6.c_2.F(getString(R.string.issue_help_1_title),
                getString(R.string.issue_help_1_content),
                R.drawable.help_meldingenoverzicht_1_meld, disabledColor));
        k0(k6.c_2.F(getString(R.string.issue_help_2_title),
                getString(R.string.issue_help_2_content),
                R.drawable.help_meldingenoverzicht_2_kaart, disabledColor));
        k0(k6.c_2.F(getString(R.string.issue_help_3_title),
                getString(R.string.issue_help_3_content),
                R.drawable.help_meldingenoverzicht_3_filter, disabledColor));


        String via = getIntent().getStringExtra("via");
        FirebaseAnalytics.getInstance(getApplicationContext())
                .logEvent("view_issue_help_tour", x0.b_2.a(new m_2<>("origin", via)));

    }

    @Override
    public void t0() {
    }

    @Override
    public void v0() {
        finish();
    }

    @Override
    public void r0() {
        finish();
    }

    @Override
    public void x0() {
    }
}
