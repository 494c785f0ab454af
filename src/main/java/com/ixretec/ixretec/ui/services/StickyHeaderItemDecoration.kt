/*
 * Draws one reusable header view over the top of the list. onDrawOver asks HeaderCallbacks for the
 * section header of the first visible child. It binds and lays out the cached holder only when
 * that header or the list's width changes. It then draws the holder's view, shifted up while the
 * next header is reaching it. The holder is created once and reused for every section.
 */
package com.ixretec.ixretec.ui.services

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of a list drawn over it, pushed up by the next section's header.
 */
class StickyHeaderItemDecoration<VH : RecyclerView.ViewHolder>(
    private val recyclerView: RecyclerView,
    private val callbacks: HeaderCallbacks<VH>?
) : RecyclerView.ItemDecoration() {

    /** The list's adapter: which items are headers and how a header's view is made and bound. */
    interface HeaderCallbacks<VH : RecyclerView.ViewHolder> {
        fun isHeader(itemPosition: Int): Boolean

        fun getHeaderPositionForItem(itemPosition: Int): Int

        fun getHeaderLayout(headerPosition: Int): Int

        fun onCreateHeaderViewHolder(headerType: Int, parent: ViewGroup): VH

        fun onBindHeaderViewHolder(holder: VH, headerPosition: Int)
    }

    private var header: VH? = null
    /**
     * NO_POSITION forces a bind on the first draw.
     */
    private var boundPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val callbacks = callbacks ?: return
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position == RecyclerView.NO_POSITION) return
        val headerPosition = callbacks.getHeaderPositionForItem(position)
        // A negative position means the top item has no header, so nothing is drawn.
        if (headerPosition < 0) return
        // The header type passed is the layout of the first header seen; later sections reuse this
        // holder whatever their own layout.
        val holder = header ?: callbacks.onCreateHeaderViewHolder(callbacks.getHeaderLayout(headerPosition), recyclerView).also { header = it }
        val view = holder.itemView
        // Rebinding on a width change also lays the header out again after the list resizes, for
        // example on rotation.
        if (headerPosition != boundPosition || view.width != recyclerView.width) {
            callbacks.onBindHeaderViewHolder(holder, headerPosition)
            boundPosition = headerPosition
            layout(view)
        }
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A header child whose top lies between 0 and the sticky header's height pushes the
            // sticky header up. With a 48 px header and the next header's top at 30, the offset is
            // -18, so the sticky header's bottom meets it.
            if (child.top > 0 && child.top < view.height && callbacks.isHeader(parent.getChildAdapterPosition(child))) {
                offset = child.top - view.height
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }

    private fun layout(view: View) {
        val width = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
        // The height is left unconstrained so the header takes its own height. The width is the
        // list's exactly, less padding. Missing layout params count as match_parent width and
        // wrap_content height.
        val height = View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(
            ViewGroup.getChildMeasureSpec(width, recyclerView.paddingLeft + recyclerView.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT),
            ViewGroup.getChildMeasureSpec(height, recyclerView.paddingTop + recyclerView.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
