/*
 * Holds one row of the member-type list: its entity type, the community name shown in its
 * subtitle, and an optional selected flag that is exposed as its checked state.
 */
package app.signup

import app.ui.common.CheckableItem
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.utils.ContentComparable

data class MemberTypeRadioButton(
    val type: EntityType,
    val communityName: String,
    val isSelected: Boolean?,
) : ContentComparable, CheckableItem {

    /**
     * Data-class equality compares all three fields, so a change in name or selection counts as
     * changed content.
     */
    override fun areContentsEqual(o: ContentComparable?): Boolean {
        return o == this
    }

    override fun areIdsEqual(o: ContentComparable?): Boolean {
        // A row's identity is its type alone.
        return o is MemberTypeRadioButton && o.type == type
    }

    override fun isChecked(): Boolean? {
        return isSelected
    }
}
