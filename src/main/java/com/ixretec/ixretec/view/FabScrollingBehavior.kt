/*
 * A CoordinatorLayout behavior that hides a Button while nested content scrolls down and shows it
 * again when the content scrolls up. It accepts every nested scroll regardless of axis and then
 * reacts only to vertical distance consumed.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A constructor taking Context and AttributeSet is what lets CoordinatorLayout create the behavior
 * when a layout names it in XML.
 */
class FabScrollingBehavior(context: Context,
                           attrs: AttributeSet) : CoordinatorLayout.Behavior<Button>() {

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout,
                                     child: Button,
                                     directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean {
        // accept every nested scroll
        return true
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout,
                                child: Button,
                                target: View,
                                dxConsumed: Int,
                                dyConsumed: Int,
                                dxUnconsumed: Int,
                                dyUnconsumed: Int,
                                type: Int,
                                consumed: IntArray) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, type, consumed)
        // A positive dyConsumed sets INVISIBLE, so the button keeps its layout space; a negative
        // one restores it, and zero leaves it unchanged.
        if (dyConsumed > 0) {
            child.visibility = View.INVISIBLE
        } else if (dyConsumed < 0) {
            child.visibility = View.VISIBLE
        }
    }
}
