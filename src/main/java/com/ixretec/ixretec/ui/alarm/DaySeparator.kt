package com.ixretec.ixretec.ui.alarm

import com.ixretec.ixretec.api.utils.ContentComparable
import java.util.Date

/**
 * A date header in the alarm chat, between the messages of two different days.
 */
data class DaySeparator(val date: Date) : ContentComparable {
    override fun areIdsEqual(contentComparable: ContentComparable?) = contentComparable == this

    override fun areContentsEqual(contentComparable: ContentComparable?) = contentComparable == this
}
