package app.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import android.view.View
import kotlin.math.abs

open class CenterSnapHelper : o_2() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun c(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2) { 0 }
        if (layoutManager.k()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        if (layoutManager.l()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }

        return out
    }

    override fun h(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager.l()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.k()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        }
        return null
    }

    protected fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.a(layoutManager)
        }
        return horizontalHelper!!
    }

    protected fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.c(layoutManager)
        }
        return verticalHelper!!
    }

    protected fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.g(targetView)
        val containerCenter = helper.m()
        return childCenter - containerCenter
    }

    protected fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val childCount = layoutManager.J()
        if (childCount == 0) return null

        // disable the snapping effect when reach the last item.
        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.Z1()
                == layoutManager.Y() - 1
            ) return null
        }

        var closestChild: View? = null
        val center = if (layoutManager.M()) helper.m()
        else 0

        var absClosest = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.I(i)
            val childCenter = helper.g(child)
            val absDistance = abs(childCenter - center)

            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }
}
