/*
 * Finds the first channel flagged isSelected in a resource's data. It returns null for a null
 * resource, null data, or a list with no selected channel.
 */
package com.ixretec.ixretec.ui.messages

import androidx.arch.core.util.Function
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.mvp.Resource

class SelectedChannelMapper: Function<Resource<List<Channel>>?, Channel?> {
    override fun apply(input: Resource<List<Channel>>?): Channel? {
        if (input != null) {
            input.data?.let {
                for (channel in it) {
                    if (channel.isSelected) {
                        return channel
                    }
                }
            }
        }
        return null
    }
}
