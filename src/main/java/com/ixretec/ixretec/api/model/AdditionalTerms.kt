/*
 * Terms entry for list diffing: the same slug means the same item.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable
import java.io.Serializable

data class AdditionalTerms(val slug: String, val description: String) :
    ContentComparable, Serializable {

    /**
     * Unchanged content requires full data class equality of slug and description.
     */
    override fun areContentsEqual(other: ContentComparable): Boolean = other == this

    override fun areIdsEqual(other: ContentComparable) = other is AdditionalTerms && other.slug == slug
}
