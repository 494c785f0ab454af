/*
 * Shows a single "what's new" slide with fade transitions. When the user leaves through Skip or
 * Done, it stores whatsNewVersion under whatsNewKey in the default shared preferences and returns
 * RESULT_OK to the caller. The stored int can be compared with whatsNewVersion to tell whether
 * this version's slide has already been seen.
 */
package com.ixretec.ixretec.ui.help;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.chainelsbv.ixretec.cmu.R;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class WhatsNew extends AppIntro {

    // Value stored under whatsNewKey once the slides have been shown.
    public static int whatsNewVersion = 96;

    /**
     * Preference key under which whatsNewVersion is saved.
     */
    public static String whatsNewKey = "whatsnew";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fade transition is set after super.onCreate, once AppIntro has set up its pager.
        setFadeAnimation();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(AppIntroFragment.newInstance(getString(R.string.whats_new_1_title),
                getString(R.string.whats_new_1_description),
                R.drawable.ic_full_logo_inverse_200dp,
                getResources().getColor(R.color.gray_700)));
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onSkipPressed() {
        // Remember that the slides of this version were shown
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(whatsNewKey, whatsNewVersion)
                .apply();

        // setResult must come before finish so the caller receives RESULT_OK. apply writes the
        // preference asynchronously, so finishing straight away is fine.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDonePressed() {
        // Remember that the slides of this version were shown
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(whatsNewKey, whatsNewVersion)
                .apply();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSlideChanged() {
    }
}
