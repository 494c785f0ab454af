/*
 * Shows a four-slide alarm help tour built with AppIntro and records one analytics event each time
 * the tour is set up. init adds the slides in order, all using the same color from
 * R.color.fontDark. It then logs "view_alarm_help_tour" with an "origin" taken from the launching
 * intent. Skip and Done both close the activity, while the next and slide-change callbacks do
 * nothing.
 */
package com.ixretec.ixretec.ui.help;

import android.os.Bundle;

import com.chainelsbv.ixretec.cmu.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

import kotlin.Pair;

public class AlarmTourHelp extends AppIntro {

    @Override
    public void init(Bundle savedInstanceState) {
        // The skip button is hidden, so users normally leave the tour with Done.
        showSkipButton(false);
        int disabledColor = getResources().getColor(R.color.fontDark);

        addSlide(AppIntroFragment.newInstance(getString(R.string.alarm_help_1_title),
                getString(R.string.alarm_help_1_content),
                R.drawable.help_alarm_1, disabledColor));
        addSlide(AppIntroFragment.newInstance(getString(R.string.alarm_help_2_title),
                getString(R.string.alarm_help_2_content),
                R.drawable.help_alarm_2, disabledColor));
        addSlide(AppIntroFragment.newInstance(getString(R.string.alarm_help_3_title),
                getString(R.string.alarm_help_3_content),
                R.drawable.help_alarm_3, disabledColor));
        addSlide(AppIntroFragment.newInstance(getString(R.string.alarm_help_4_title),
                getString(R.string.alarm_help_4_content),
                R.drawable.help_alarm_4, disabledColor));


        // getStringExtra returns null when the launching intent has no "via" extra, and origin is
        // then logged as null.
        String via = getIntent().getStringExtra("via");
        FirebaseAnalytics.getInstance(getApplicationContext())
                .logEvent("view_alarm_help_tour", BundleKt.bundleOf(new Pair<>("origin", via)));
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onSkipPressed() {
        finish();
    }

    @Override
    public void onDonePressed() {
        finish();
    }

    @Override
    public void onSlideChanged() {
    }
}
