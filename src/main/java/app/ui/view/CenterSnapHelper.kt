/*
 * Snaps a RecyclerView so the chosen child's decorated start lines up with a reference line at the
 * list start, despite the "center" names. findSnapView picks the child whose start is nearest that
 * line, and calculateDistanceToFinalSnap returns the scroll needed to align it. Orientation
 * helpers are created lazily and cached per instance, so each one stays bound to the first layout
 * manager passed in. Snapping is switched off once the last item is fully visible.
 */
package app.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import kotlin.math.abs

open class CenterSnapHelper : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * out[0] is the x distance and out[1] the y distance; a child start of 120 with start padding
     * 16 gives 104.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2) { 0 }
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }

        return out
    }

    /**
     * Vertical is checked first, so a layout that scrolls both ways only picks its snap view along
     * y.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        }
        return null
    }

    protected fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    protected fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    /**
     * Measures from the child's decorated start to the start padding, not between centers.
     */
    protected fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.getDecoratedStart(targetView)
        val containerCenter = helper.startAfterPadding
        return childCenter - containerCenter
    }

    protected fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) return null

        // disable the snapping effect when reach the last item.
        if (layoutManager is LinearLayoutManager) {
            // Returning null here means no view is snapped to.
            if (layoutManager.findLastCompletelyVisibleItemPosition()
                == layoutManager.itemCount - 1
            ) return null
        }

        var closestChild: View? = null
        // Reference line is the start padding when clipping to padding, otherwise the container's
        // edge at 0.
        val center = if (layoutManager.clipToPadding) helper.startAfterPadding
        else 0

        var absClosest = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childCenter = helper.getDecoratedStart(child)
            val absDistance = abs(childCenter - center)

            // Strict comparison, so on a tie the earlier child wins.
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }
}
