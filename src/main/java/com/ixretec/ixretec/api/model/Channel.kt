/*
 * Models a channel read by Gson and compares two channels as list items in three steps.
 * areIdsEqual decides whether two items are the same channel, areContentsEqual whether its shown
 * fields are unchanged, and getChangePayload bundles just the fields that differ. Identity rests
 * on id and communityId, while image, name, newCount and isSelected are the only fields compared
 * and the only ones put in the payload.
 */
package com.ixretec.ixretec.api.model

import android.os.Bundle

import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.ContentComparableChanges

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Channel(
        val id: String,
        val name: String,
        @SerializedName("community_id")
        val communityId: String,
        val description: String?,
        val image: File?,
        @SerializedName("is_following")
        val isFollowing: Boolean,
        @SerializedName("can_unfollow")
        val canUnfollow: Boolean,
        @SerializedName("can_write")
        val canWrite: Boolean,
        @SerializedName("new_content_count")
        val newCount: Int,
        @SerializedName("follow_count")
        val followCount: Int,
        @SerializedName("target_groups")
        val targetGroups: List<QuickList>?,
        @SerializedName("default_target_id")
        val defaultTargetId: String?,
        @SerializedName("limit_target_id")
        val limitTargetId: String?,
        @SerializedName("message_types")
        val messageTypes: List<MsgTypeEnum>?,
        @SerializedName("is_replies_disabled")
        val repliesDisabled: Boolean = false,
        @SerializedName("pinned_message")
        val pinnedMessage: Message? = null,
        @SerializedName("is_system")
        val isSystem: Boolean,
        @SerializedName("draft_count")
        val draftCount: Int,
        @SerializedName("scheduled_count")
        val scheduledCount: Int,
        @SerializedName("upcoming_message")
        val upcomingMessage: Message? = null,
        var isSelected: Boolean = false
) : ContentComparableChanges, Serializable {

    /**
     * Bundle keys under which getChangePayload stores changed values; whatever reads the payload
     * has to use these same keys.
     */
    companion object {
        const val NAME = "name"
        const val IMAGE = "image"
        const val COUNTER = "counter"
        const val IS_SELECTED = "is_selected"
    }

    /**
     * A change to any other field, such as followCount or pinnedMessage alone, still leaves two
     * channels equal here.
     */
    override fun areContentsEqual(newItem: ContentComparable): Boolean {
        return newItem is Channel
                && newItem.id == id
                && newItem.communityId == communityId
                && image == newItem.image
                && newItem.name == name
                && newItem.newCount == newCount
                && isSelected == newItem.isSelected
    }

    /**
     * Both id and communityId must match, so the same id under another community counts as a
     * different item.
     */
    override fun areIdsEqual(newItem: ContentComparable): Boolean {
        return newItem is Channel && newItem.id == id && newItem.communityId == communityId
    }

    override fun getChangePayload(newItem: ContentComparable): Any? {
        if (newItem !is Channel) return null
        // Each differing field is stored under its key with the new value: if only newCount goes
        // from 3 to 5, the Bundle holds COUNTER=5. When nothing differs, the empty Bundle is
        // dropped and null is returned.
        return Bundle().apply {
            // A null new image is stored as null under IMAGE, so a reader has to check for the key
            // rather than the value.
            if (this@Channel.image != newItem.image) {
                putSerializable(IMAGE, newItem.image)
            }
            if (this@Channel.name != newItem.name) {
                putString(NAME, newItem.name)
            }
            if (this@Channel.newCount != newItem.newCount) {
                putInt(COUNTER, newItem.newCount)
            }
            if (this@Channel.isSelected != newItem.isSelected) {
                putBoolean(IS_SELECTED, newItem.isSelected)
            }

        }.takeIf { it.size() != 0 }
    }
}
