package com.ixretec.ixretec.ui.login

import android.animation.AnimatorListenerAdapter
import android.view.View

import java.lang.ref.WeakReference

/**
 * Helper base-class for animator listeners that deal with a single [View]. Once the view is garbage
 * collected, the listener won't do anything.
 */
abstract class WeakViewAnimatorListener(animatedView: View) : AnimatorListenerAdapter() {

    /** A weak reference to the view passed in the constructor. */
    val view = WeakReference<View>(animatedView)
}
