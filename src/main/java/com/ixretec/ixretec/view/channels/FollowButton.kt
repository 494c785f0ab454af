/*
 * Shows a two-state follow control for one channel: a follow button and a following button, with
 * at most one visible at a time. setChannel stores the channel and chooses which button shows. The
 * click handlers read the stored channel and report it to the listener, and they ignore clicks
 * while no channel is set.
 */
package com.ixretec.ixretec.view.channels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixretec.ixretec.api.model.Channel
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.button.MaterialButton
import app.navigation.directions.ViewIds
import app.ui.view.hide
import app.ui.view.show

class FollowButton(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var listener: Listener? = null

    /**
     * Read by the click handlers at click time, so they act on the channel last passed to
     * setChannel.
     */
    private var channel: Channel? = null

    private fun initView(context: Context, attrs: AttributeSet?) {

        inflate(context, R.layout.follow_button, this)

        // Both buttons start hidden until a channel is bound.
        setChannel(null)

        findCachedView<MaterialButton>(ViewIds.btn_state_following)!!.setOnClickListener {
            val channel = channel ?: return@setOnClickListener
            listener?.onUnfollow(channel)
        }
        findCachedView<MaterialButton>(ViewIds.btn_state_follow)!!.setOnClickListener {
            val channel = channel ?: return@setOnClickListener
            listener?.onFollow(channel)
        }
    }

    /**
     * Null and system channels show neither button; a followed channel shows the following button,
     * enabled only when canUnfollow is true; any other channel shows the follow button.
     */
    fun setChannel(channel: Channel?) {
        this.channel = channel

        val channel = channel
        if (channel == null) {
            findCachedView<MaterialButton>(ViewIds.btn_state_follow)!!.hide()
            findCachedView<MaterialButton>(ViewIds.btn_state_following)!!.hide()
        } else if (channel.isSystem) {
            findCachedView<MaterialButton>(ViewIds.btn_state_follow)!!.hide()
            findCachedView<MaterialButton>(ViewIds.btn_state_following)!!.hide()
        } else if (channel.isFollowing) {
            findCachedView<MaterialButton>(ViewIds.btn_state_follow)!!.hide()
            findCachedView<MaterialButton>(ViewIds.btn_state_following)!!.show()

            findCachedView<MaterialButton>(ViewIds.btn_state_following)!!.isEnabled = channel.canUnfollow
        } else {
            findCachedView<MaterialButton>(ViewIds.btn_state_follow)!!.show()
            findCachedView<MaterialButton>(ViewIds.btn_state_following)!!.hide()
        }
    }

    interface Listener {
        fun onFollow(channel: Channel)
        fun onUnfollow(channel: Channel)
    }
    /** Cache implementation  */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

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
     * Runs after viewCache is initialized, since property initializers and init blocks run in
     * source order.
     */
    init {
        initView(context, attrs)
    }
}
