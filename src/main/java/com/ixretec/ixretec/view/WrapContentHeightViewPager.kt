/*
 * A ViewPager whose height follows the page it shows and blends between the heights of
 * neighbouring pages while the user drags. When the parent leaves the height open, onMeasure
 * measures the current page and sets an exact height of that page plus top and bottom decor views
 * plus vertical padding. onPageScrolled measures the page at the scroll position and the page
 * after it whenever the position changes. It then interpolates cHeight by the scroll offset and
 * requests a new layout. Pages are located by asking the adapter, which must implement
 * ItemProvider, for its item at a position and matching that item against the children.
 */
package com.ixretec.ixretec.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.view.ItemProvider

/*
	ViewPager that wraps its height to the current page and
	interpolates between page heights while scrolling.
 */
open class WrapContentHeightViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    companion object {
        private val TAG = WrapContentHeightViewPager::class.java.simpleName
    }

    /**
     * Content height in pixels, excluding decor and padding. It is reset to 0 on a new adapter,
     * and stays 0 if the current page has no child view yet.
     */
    var cHeight = 0
    private var decorHeight = 0
    private var widthMeasureSpec = 0

    /**
     * True only when both the page at lastPosition and the page after it were found, so
     * interpolation is skipped on the last page.
     */
    private var sizesReady = false
    private var nextPageHeight = 0
    private var currentPageHeight = 0
    /**
     * Starts at -1 so the first scroll callback always measures.
     */
    private var lastPosition = -1

    private fun getViewAtPosition(position: Int): View? {
        if (adapter == null)
            return null
        // The cast relies on setAdapter having rejected adapters that are not ItemProvider.
        val objectAtPosition = (adapter as ItemProvider).getItem(position) ?: return null // access our PagerAdapter
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Returns null when the page for this position has not been instantiated as a child
            // yet.
            if (child != null && adapter!!.isViewFromObject(child, objectAtPosition))
                return child
        }
        return null
    }

    init {
        setupPageListener()
    }

    private fun setupPageListener() {
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var scrollState: Int = 0
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The stored height is cleared only when a page is selected while no scroll is in
                // progress.
                if (scrollState == SCROLL_STATE_IDLE) // settled on page
                    cHeight = 0
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }
        })
    }

    private fun measureViewHeight(view: View): Int {
        val childWidthSpec: Int
        val h = 0
        val st = this
        childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                st.paddingLeft + st.paddingRight,
                view.layoutParams.width)

        // The height is UNSPECIFIED so the page reports its natural height. The width comes from
        // the last spec seen in onMeasure, minus horizontal padding.
        view.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // This first pass measures the children so that the decor views have valid measuredHeight
        // values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.widthMeasureSpec = widthMeasureSpec

        // first let's calculate the decor (title bars) height
        var measureHeight = View.MeasureSpec.getMode(heightMeasureSpec)

        //UNSPECIFIED = 0, EXACTLY = 1 << 30, AT_MOST = 2 << 30
        if (measureHeight == View.MeasureSpec.AT_MOST || measureHeight == View.MeasureSpec.UNSPECIFIED) {
            decorHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val lp = child.layoutParams as ViewPager.LayoutParams

                if (lp.isDecor) {
                    // For example, a 48px top strip, a 200px page and 8px padding top and bottom
                    // give an exact height of 264px.
                    val vgrav = lp.gravity and Gravity.VERTICAL_GRAVITY_MASK
                    if (vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM) {
                        decorHeight += child.measuredHeight
                    }
                }
            }

            val view = getViewAtPosition(currentItem)
            if (view != null) {
                cHeight = measureViewHeight(view)
            }

            heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(cHeight + decorHeight + paddingBottom + paddingTop,
                            View.MeasureSpec.EXACTLY)
        }
        // This second pass applies the computed exact height to the pager and its pages.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // Passing null is allowed and clears the adapter.
        if (adapter != null && adapter !is ItemProvider)
            throw IllegalArgumentException("WrapContentViewPage requires that PagerAdapter will implement ObjectAtPositionInterface")
        cHeight = 0
        super.setAdapter(adapter)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        if (lastPosition != position) {
            lastPosition = position
            val currentView = getViewAtPosition(position)
            val nextView = getViewAtPosition(position + 1)
            if (currentView != null && nextView != null) {
                currentPageHeight = measureViewHeight(currentView)
                nextPageHeight = measureViewHeight(nextView)
                sizesReady = true
            } else
                sizesReady = false
        }

        if (sizesReady) {
            // For example, current 200, next 300 and offset 0.25 give 200*0.75 + 300*0.25 = 225.
            // The result is truncated by toInt.
            val newHeight = (currentPageHeight * (1 - positionOffset) + nextPageHeight * positionOffset).toInt()
            // Layout is requested only when the height actually changes.
            if (this.cHeight != newHeight) {
                this.cHeight = newHeight
                requestLayout()
                invalidate()
            }
        }
    }
}
