/*
 * Maps a possibly null channel to its id, or null when absent.
 */
package com.ixretec.ixretec.ui.messages

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.Channel

class ChannelIdMapper: Function<Channel?, String?> {
    override fun apply(channel: Channel?): String? {
        return channel?.id
    }
}
