/*
 * Slim list-row form of a channel used through ContentComparable: areIdsEqual matches on id alone,
 * while areContentsEqual also checks the fields a row shows.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.util.Date

data class ChatChannelListItem(
    val id: String,

    val createdAt: Date,

    val lastActivity: Date,

    val name: String,

    val company: Company,

    val isClosed: Boolean) : ContentComparable {

    /**
     * A null or foreign argument gives false. createdAt is left out, and company is checked with
     * its own areContentsEqual rather than equals.
     */
    override fun areContentsEqual(o: ContentComparable?): Boolean = if (o !is ChatChannelListItem) false else {
        o.id == id &&
                o.name == name &&
                o.isClosed == isClosed &&
                o.lastActivity == lastActivity &&
                o.company.areContentsEqual(company)
    }

    override fun areIdsEqual(o: ContentComparable?): Boolean = o is ChatChannelListItem && o.id == id
}
