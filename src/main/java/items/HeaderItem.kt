package items

import com.ixretec.ixretec.api.utils.ContentComparable

/**
 * A section header in a list of items, such as the month above a calendar's events.
 */
data class HeaderItem(val title: String) : ContentComparable {
    override fun areIdsEqual(contentComparable: ContentComparable) = this == contentComparable

    override fun areContentsEqual(contentComparable: ContentComparable) = this == contentComparable
}
