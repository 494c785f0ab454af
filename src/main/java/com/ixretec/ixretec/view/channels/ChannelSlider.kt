/*
 * Shows a horizontal, snapping list of channels above the details of the active channel, inside an
 * AppBarLayout. Construction inflates the layout, sets up the RecyclerView with a ChannelAdapter
 * whose selections go to onChannelSelectedListener, and installs the elevation overlay background.
 * Callers pass the list through setChannels, then call bindChannel for the active channel, which
 * scrolls to it, rebuilds its description and follower count, and resets both FollowButtons. While
 * the view is attached to an AppBarLayout parent, offset changes collapse or expand the info group
 * through setExpanded, and child lookups go through findCachedView.
 */
package com.ixretec.ixretec.view.channels

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.ui.messages.ChannelAdapter
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.view.ExpandableTextView
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.shape.MaterialShapeDrawable
import app.navigation.directions.ViewIds
import app.ui.view.CenterSnapHelper
import app.ui.view.hide
import app.ui.view.show
import kotlin.math.abs

class ChannelSlider(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private lateinit var adapter: ChannelAdapter

    /**
     * Held in a field so the same instance reaches both addOnOffsetChangedListener and
     * removeOnOffsetChangedListener; a new lambda on each call would never be removed.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        onOffsetChanged(appBarLayout, verticalOffset)
    }

    var onChannelSelectedListener: ((Channel) -> Unit)? = null
    private var expanded: Boolean = true
    /**
     * Used as the view's background; setElevation forwards elevation here so the overlay tint
     * follows the view's elevation.
     */
    private val backgroundDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, 4f)

    /**
     * The setter copies the listener into both FollowButtons, so it reaches whichever one is
     * visible; both buttons must already be inflated, which the init block ensures.
     */
    var onFollowButtonClickListener: FollowButton.Listener? = null
        set(value) {
            field = value
            findCachedView<FollowButton>(ViewIds.follow_button_expanded)!!.listener = value
            findCachedView<FollowButton>(ViewIds.follow_button_collapsed)!!.listener = value
        }

    /**
     * Builds a readable list of the channel's message types, e.g. [MESSAGE, EVENT, QUESTION]
     * becomes the updates, events and surveys strings joined by ", ", with the last comma then
     * turned into " and".
     */
    private fun formatMessageTypes(channel: Channel): CharSequence {
        val typeResources = mapOf(
            MsgTypeEnum.MESSAGE to R.string.updates,
            MsgTypeEnum.EVENT to R.string.events,
            MsgTypeEnum.DYNAMICSUPPLY to R.string.offers,
            MsgTypeEnum.QUESTION to R.string.surveys,
            MsgTypeEnum.ISSUE to R.string.warnings,
            MsgTypeEnum.ALERT to R.string.warnings
        )
        // getValue throws for a type with no entry in the map, and the !! throws when messageTypes
        // is null; an empty list gives an empty string.
        var text = channel.messageTypes!!.joinToString(", ") { context.getString(typeResources.getValue(it)) }

        // Replace last "," if several types with "and"
        val commaIndex = text.lastIndexOf(",")
        // Only the last comma is replaced, and the space after it is kept, so "A, B, C" becomes
        // "A, B and C"; a single type has no comma and is returned as is.
        if (commaIndex >= 0) {
            text = StringBuilder(text).replace(
                commaIndex,
                commaIndex + 1,
                " " + context.getString(R.string.and)
            ).toString()
        }

        return text
    }

    /**
     * Sets up the recycler with a horizontal layout manager, a CenterSnapHelper and the adapter;
     * the click callback drops its second argument and reads onChannelSelectedListener at click
     * time, so a listener assigned later still receives selections.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.channel_slider, this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        findCachedView<RecyclerView>(ViewIds.channel_recycler)!!.layoutManager = layoutManager
        adapter = ChannelAdapter(context, { channel, _ ->
            onChannelSelectedListener?.invoke(channel)
        })
        CenterSnapHelper().attachToRecyclerView(findCachedView<RecyclerView>(ViewIds.channel_recycler)!!)
        findCachedView<RecyclerView>(ViewIds.channel_recycler)!!.adapter = adapter
        background = backgroundDrawable
    }

    /**
     * A new scroller is built on each bindChannel call; -1 is SNAP_TO_START, so the target item's
     * start lines up with the list's start.
     */
    private fun getSmoothScroller(): LinearSmoothScroller {
        return object : LinearSmoothScroller(context) {
            private val scrollSpeed = 100f

            override fun getVerticalSnapPreference(): Int {
                return -1
            }

            override fun getHorizontalSnapPreference(): Int {
                return -1
            }

            /**
             * Doubling the time per pixel makes the scroll take twice as long as the default.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return super.calculateSpeedPerPixel(displayMetrics) * 2
            }
        }
    }

    /**
     * progress is the share of the app bar's scroll range already used: with a range of 200,
     * offset 0 gives 0 and expands, -200 gives 1 and collapses, and -100 gives 0.5 and leaves the
     * current state unchanged.
     */
    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val progress = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
        "progress: $progress"
        if (progress == 1f) {
            setExpanded(false)
        } else if (progress == 0f) {
            setExpanded(true)
        }
        abs(verticalOffset) > appBarLayout.totalScrollRange / 2
    }

    /**
     * Reads the theme's actionBarSize in pixels, or -1 if the attribute is missing, and recycles
     * the TypedArray before returning.
     */
    private fun getToolBarHeight(): Int {
        val styledAttributes = context.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
        val actionBarSize = styledAttributes.getDimensionPixelSize(0, -1)
        styledAttributes.recycle()

        return actionBarSize
    }

    /**
     * The position later passed to bindChannel is an index into this list.
     */
    fun setChannels(channels: List<Channel>) {
        adapter.submitList(channels)
    }

    /**
     * The listener is only registered when the direct parent is an AppBarLayout; in any other
     * parent the slider never collapses by itself.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Mirrors onAttachedToWindow so the app bar stops calling into a detached slider.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(offsetListener)
    }

    /**
     * The provider keeps the width and height it was created with, so a new one is needed on each
     * size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Outline providers are only available from API 21

        if (Build.VERSION.SDK_INT >= 21) {
            outlineProvider = RoundedOutlineProvider(w, h)
        }
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        backgroundDrawable.elevation = elevation
    }

    /**
     * Called by onOffsetChanged at the fully expanded and fully collapsed offsets; it only toggles
     * the visibility of the channel info group.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded

        if (expanded) {
            this.findCachedView<ConstraintLayout>(ViewIds.channel_info_group)!!.show()
        } else {
            this.findCachedView<ConstraintLayout>(ViewIds.channel_info_group)!!.hide()
        }
    }

    // Lets the scrolling view depend on the slider and the extended FAB, and toggles the FAB on vertical scrolling
    class Behavior : AppBarLayout.ScrollingViewBehavior {

        constructor() : super()

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        /**
         * Accepts every vertical nested scroll, so onNestedScroll receives vertical movement even
         * when the base behavior would decline it.
         */
        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean {
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                    super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
        }

        /**
         * Re-lays out the scrolling child when a ChannelSlider or an ExtendedFloatingActionButton
         * in the same CoordinatorLayout changes, in addition to the base class's own dependencies.
         */
        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            return super.layoutDependsOn(parent, child, dependency) ||
                    dependency is ChannelSlider||
                    dependency is ExtendedFloatingActionButton
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        }

        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
        ) {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed
            )
            // A positive dyConsumed (content moving toward its end) shrinks extended FABs among
            // the views that depend on this child, a negative one extends them, and zero leaves
            // them as they are.
            if (dyConsumed>0){
                coordinatorLayout.getDependents(child).forEach {
                    if (it is ExtendedFloatingActionButton)
                    it.shrink()
                }
            } else if (dyConsumed<0) {
                coordinatorLayout.getDependents(child).forEach {
                    if (it is ExtendedFloatingActionButton)
                        it.extend()
                }
            }

        }

    }

    /**
     * The outline covers the full bounds captured at construction.
     */
    @TargetApi(21)
    private inner class RoundedOutlineProvider constructor(w: Int, h: Int) : ViewOutlineProvider() {

        private var width = w
        private var height = h

        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(0, 0, width, height)
        }
    }

    /**
     * System channels never show the follower count; for other channels the flag alone decides,
     * and bindChannel passes the description's expanded state as that flag.
     */
    private fun updateFollowCountVisibility(channel: Channel, isFollowing: Boolean) {
        when {
            channel.isSystem -> {
                findCachedView<TextView>(ViewIds.channel_follow_count)!!.hide()
            }
            isFollowing -> {
                findCachedView<TextView>(ViewIds.channel_follow_count)!!.show()
            }
            else -> {
                findCachedView<TextView>(ViewIds.channel_follow_count)!!.hide()
            }
        }
    }

    /**
     * Collapses the description and hides the expanded follow button so the view starts in its
     * collapsed state; the listener installed at the end swaps the follow buttons and the follower
     * count when the description expands or collapses.
     */
    fun bindChannel(channel: Channel, position: Int) {

        // Needs the layout manager set in initView, otherwise the !! on layoutManager throws.
        val smoothScroller = getSmoothScroller()
        smoothScroller.targetPosition = position
        (findCachedView<RecyclerView>(ViewIds.channel_recycler)!!.layoutManager)!!.startSmoothScroll(smoothScroller)

        findCachedView<ExpandableTextView>(ViewIds.active_channel_description)!!.setIsExpanded(false)
        findCachedView<FollowButton>(ViewIds.follow_button_collapsed)!!.setChannel(channel)
        findCachedView<FollowButton>(ViewIds.follow_button_expanded)!!.setChannel(channel)
        findCachedView<FollowButton>(ViewIds.follow_button_expanded)!!.hide()

        // Generate channel description
        var description: CharSequence? = null
        // System channels show only their HTML description, which is empty when null; other
        // channels also get generated sentences about discovery and posting.
        if (channel.isSystem) {
            description = HtmlUtils.fromHtml(channel.description ?: "")
        } else {
            // Parse description as HTML
            description = channel.description?.let { HtmlUtils.fromHtml(it) } ?: ""

            // Generate text for auto-discovery
            val canPost = if (channel.canWrite)
                // canWrite chooses between a sentence that lists the allowed types from
                // formatMessageTypes and a fixed sentence saying posting is not allowed.
                context.getString(R.string.channel_description_auto_allowed, formatMessageTypes(channel))
            else
                context.getString(R.string.channel_description_auto_not_allowed)

            val discovery = if (channel.isSystem)
                ""
            else
                context.getString(R.string.channel_description_auto)

            // For a description "<b>Hi</b>" the result is a bold Hi, a line break, then the
            // discovery and posting sentences separated by a space; an empty description gives
            // only the generated sentences, with no leading break.
            description = if (description.isNotEmpty()) {
                TextUtils.concat(description, HtmlUtils.fromHtml("<br>"), discovery, " ", canPost)
            } else {
                TextUtils.concat(discovery, " ", canPost)
            }
        }
        findCachedView<ExpandableTextView>(ViewIds.active_channel_description)!!.apply {
            if (description != null) {
                show()
                setText(description)
            } else {
                hide()
            }
        }

        // getQuantityString picks the plural form from followCount and also formats the number
        // into the text.
        findCachedView<TextView>(ViewIds.channel_follow_count)!!.apply {
            setText(
                this@ChannelSlider.context.resources.getQuantityString(
                    R.plurals.followers,
                    channel.followCount,
                    channel.followCount
                )
            )
        }

        if (channel.id == "mytimeline" || channel.id == "all") {
        }

        // Replaced on every bind so the closure uses the current channel; expanding logs an
        // analytics event, shows the follower count and shows the expanded follow button in place
        // of the collapsed one, and collapsing reverses that.
        findCachedView<ExpandableTextView>(ViewIds.active_channel_description)!!.onExpandedListener = {
            if (it) {
                FirebaseAnalytics.getInstance(context)
                    .logEvent("expand_channel_description", null)
                updateFollowCountVisibility(channel, true)
                findCachedView<FollowButton>(ViewIds.follow_button_expanded)!!.show()
                findCachedView<FollowButton>(ViewIds.follow_button_collapsed)!!.hide()
            } else {
                updateFollowCountVisibility(channel, false)
                findCachedView<FollowButton>(ViewIds.follow_button_expanded)!!.hide()
                findCachedView<FollowButton>(ViewIds.follow_button_collapsed)!!.show()
            }
        }

    }

    /** Cache implementation  */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Looks in viewCache first and falls back to findViewById, caching only non-null results, so a
     * missing id is searched again on the next call; the cast is unchecked, so a wrong T only
     * fails where the result is used.
     */
    fun <T : View> findCachedView(id: Int): T? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            if (cachedView != null) {
                viewCache.put(id, cachedView)
            }
        }
        return cachedView as T?
    }

    /**
     * Must stay below the viewCache, backgroundDrawable and offsetListener declarations, because
     * Kotlin runs property initializers and init blocks in source order and initView uses them.
     */
    init {
        initView(context, attrs)
    }

}
