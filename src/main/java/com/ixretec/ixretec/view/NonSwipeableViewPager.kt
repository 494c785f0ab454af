/*
 * A pager that returns blockTouchEvents from both its intercept and touch handlers without calling
 * the parent, so it never pages on a swipe itself. When the flag is true it also takes touches
 * away from its children.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : WrapContentHeightViewPager(context, attrs) {

    private var blockTouchEvents: Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return blockTouchEvents
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // block swiping
        return blockTouchEvents
    }

    fun setBlockTouchEventsFromChildrenEnabled(enabled: Boolean) {
        blockTouchEvents = enabled
    }
}
