package com.ixretec.ixretec.ui.login

import android.animation.Animator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Depending on the flag passed in the constructor, this animation listener makes the attached view
 * [gone][View.GONE] or [visible][View.VISIBLE] when the animation ends.
 */
class HideOnAnimationEndListener internal constructor(
    private val hide: Boolean,
    loginForm: ConstraintLayout
) : WeakViewAnimatorListener(loginForm) {
    override fun onAnimationEnd(animation: Animator) =
        view.get()?.run {
            visibility = if (hide) View.GONE else View.VISIBLE
        } ?: Unit
}
