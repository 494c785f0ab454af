/*
 * A Serializable bookable category that matches by id, compares content with full data-class
 * equality, and looks up its icon resource.
 */
package com.ixretec.ixretec.api.model

import android.content.Context

import com.ixretec.ixretec.api.utils.ContentComparable
import com.chainelsbv.ixretec.cmu.R

import kotlin.text.removePrefix
import kotlin.text.replace

import java.io.Serializable

data class BookableCategory(
    val id: String,
    val name: String,
    val icon: String,
): ContentComparable, Serializable {

    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is BookableCategory && o.id == id
    }

    override fun areContentsEqual(o: ContentComparable): Boolean {
        return o == this
    }

    fun getIconRes(context: Context) : Int {
        var icon = R.drawable.sc_home
        // Turns the icon name into a resource name, so "ic-meeting-room" becomes meeting_room.
        val m = this.icon.removePrefix("ic-").replace("-", "_")
        // getIdentifier returns 0 for an unknown name, so sc_home stays as the fallback.
        context.resources.getIdentifier(m, "drawable", context.packageName).takeIf { it != 0 }?.let {
            icon = it
        }
        return icon
    }
}
