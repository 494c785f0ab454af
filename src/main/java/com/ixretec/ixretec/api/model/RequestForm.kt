/*
 * Gson-mapped request form that a service offers, with snake_case JSON keys bound through
 * SerializedName. Identity rests on id alone, a separate content check covers the displayed
 * fields, and the icon string is resolved to a drawable resource.
 */
package com.ixretec.ixretec.api.model

import android.content.Context
import com.ixretec.ixretec.api.utils.ContentComparable
import com.chainelsbv.ixretec.cmu.R
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RequestForm(
    val id: String,
    @SerializedName("service_id")
    val serviceId: String,
    @SerializedName("community_id")
    val communityId: String,
    val name: String,
    val summary: String?,
    val description: String?,
    val icon: String,
    @SerializedName("cover_image")
    val coverImage: File,
    val questions: List<SurveyQuestion>?,
    val policies: List<String> = emptyList(),
    @SerializedName("approval_required")
    val isApprovalRequired: Boolean,
    @SerializedName("permissions")
    val permissions: List<String> = emptyList()
) : Serializable, ContentComparable {

    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is RequestForm && o.id == this.id
    }

    /**
     * Only id, cover image, name, icon and summary count, so forms differing just in description,
     * questions, policies or permissions still compare equal.
     */
    override fun areContentsEqual(o: ContentComparable): Boolean {
        return o is RequestForm &&
                o.id == this.id &&
                o.coverImage.areContentsEqual(this.coverImage) &&
                o.name == this.name &&
                o.icon == this.icon &&
                o.summary == this.summary
    }

    // Maps an icon name such as "ic-foo-bar" to the drawable "foo_bar", falling back to sc_home.
    fun getIconRes(context: Context): Int {
        // Only a leading "ic-" is stripped but every hyphen becomes an underscore, so
        // "ic-trash-bin" gives "trash_bin" and "trash-ic-bin" gives "trash_ic_bin".
        val drawableName = icon.removePrefix("ic-").replace("-", "_")
        val resId = context.resources.getIdentifier(drawableName, "drawable",
            context.packageName)
        // getIdentifier returns 0 when no drawable has that name, which selects the fallback.
        return if (resId == 0) R.drawable.sc_home else resId
    }
}
