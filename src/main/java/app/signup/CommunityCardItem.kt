/*
 * Describes one selectable community card and tells list diffing when two cards are the same
 * community and when they show the same content.
 */
package app.signup

import com.ixretec.ixretec.api.model.AdditionalTerms
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.utils.ContentComparable
import app.ui.common.CheckableItem

data class CommunityCardItem(
    val id: String,
    val name: String,
    val cover: File?,
    val logo: File?,
    val isSelected: Boolean?,
    val memberTypes: List<EntityType>,
    val additionalTerms: List<AdditionalTerms>,
) : ContentComparable,
    CheckableItem {
    /**
     * isSelected is passed through unchanged, including null.
     */
    override fun isChecked(): Boolean? = isSelected

    override fun areIdsEqual(other: ContentComparable): Boolean {
        // Identity depends on id alone, so a renamed card still counts as the same row.
        return other is CommunityCardItem && other.id == id
    }

    override fun areContentsEqual(other: ContentComparable): Boolean {
        // Uses data-class equality, so a change to any field, selection included, counts as new
        // content.
        return other == this
    }
}
