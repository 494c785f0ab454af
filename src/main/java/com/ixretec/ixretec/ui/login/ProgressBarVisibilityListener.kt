package com.ixretec.ixretec.ui.login

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar

/**
 * Depending on the flag passed in the constructor, this animation listener makes the attached
 * [ProgressBar] [visible][View.VISIBLE] or [gone][View.GONE] when the animation ends.
 */
class ProgressBarVisibilityListener internal constructor(
    private val visible: Boolean,
    progressBar: ProgressBar
) : WeakViewAnimatorListener(progressBar) {
    override fun onAnimationEnd(animation: Animator) =
        view.get()?.run {
            visibility = if (visible) View.VISIBLE else View.GONE
        } ?: Unit
}
