package com.ixretec.ixretec.util

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.core.util.Pair

/** Shared elements of the activity transitions that open a profile. */
object TransitionUtils {
    /**
     * Adds the status and navigation bar backgrounds of [activity] as shared elements, so that
     * they stay in place instead of fading with the rest of the screen.
     */
    fun addSharedElements(activity: Activity?, elements: MutableList<Pair<View, String>>) {
        val statusBar = activity?.findViewById<View>(android.R.id.statusBarBackground)
        if (statusBar != null) {
            elements.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
        }
        val navigationBar = activity?.findViewById<View>(android.R.id.navigationBarBackground)
        if (navigationBar != null) {
            elements.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))
        }
    }
}
