/*
 * A service entry read from JSON by Gson, with snake_case keys mapped through SerializedName. It
 * implements ContentComparable so that identity rests on id alone and content change on a few
 * displayed fields. getIconRes turns the icon string into a drawable resource id at runtime.
 */
package com.ixretec.ixretec.api.model

import android.content.Context

import com.ixretec.ixretec.api.utils.ContentComparable
import com.chainelsbv.ixretec.cmu.R

import com.google.gson.annotations.SerializedName

data class Service (
    val id: String,
    val name: String,
    val category: ServiceCategory,
    val cover: File?,
     val icon: String,
    @SerializedName("service_type")
    val serviceType: String,
    @SerializedName("community_id")
    val communityId: String,
    val order: Int,
    val pinned: Boolean,
    @SerializedName("web_url")
    val webUrl: String?,
    var content: List<ContentBlock>?,
    val config: ServiceConfig?,
    @SerializedName("is_admin")
    val isAdmin: Boolean?,
    @SerializedName("is_editor")
    val isEditor: Boolean?,
    val permissions: List<String>? = listOf()
) : ContentComparable {
    /**
     * Only name, cover, icon, order and pinned are compared, so category, content, config and
     * flags are ignored. A null cover on the other service passes the cover check whatever this
     * cover is.
     */
    override fun areContentsEqual(other: ContentComparable) =
        other is Service
                && other.name == this.name
                && (other.cover == null || other.cover.areContentsEqual(this.cover))
                && other.icon == this.icon
                && other.order == this.order
                && other.pinned == this.pinned

    override fun areIdsEqual(other: ContentComparable) =
        other is Service && other.id == this.id

    // Maps an icon name like "ic-foo-bar" to the drawable "foo_bar", falling back to sc_home
    fun getIconRes(context: Context): Int {
        val iconName = icon
            .removePrefix("ic-")
            .replace("-", "_")

        // getIdentifier returns 0 when no drawable has that name, and 0 picks the fallback. For
        // example, "ic-map-pin" looks up map_pin.
        return context.resources.getIdentifier(iconName, "drawable", context.packageName).let {
            if (it == 0) R.drawable.sc_home else it
        }
    }
}
