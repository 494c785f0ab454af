/*
 * Footfall report model whose ContentComparable checks separate identity, matching id, from
 * content, which is data-class equality over all five fields.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.util.Date

data class FootfallReport(
    val id: String,
    val title: String,
    val description: String,
    val createdAt: Date,
    val communityId: String
) : ContentComparable {
    override fun areContentsEqual(o: ContentComparable): Boolean {
        return this == o
    }

    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is FootfallReport && this.id == o.id
    }
}
