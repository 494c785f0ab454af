/*
 * Tracks checked roles by id in a set kept apart from the views, so recycled check boxes show the
 * right state. selectedRoles builds one AssignRole for each listed role whose id is in the set.
 */
package com.ixretec.ixretec.ui.notifications

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.AssignRole
import com.ixretec.ixretec.api.model.Role
import com.ixretec.ixretec.util.HtmlUtils

/** The community's roles, each with a check box; the checked ones are the roles to assign. */
class RoleAdapter(context: Context) : BaseListAdapter<Role, RoleAdapter.RoleViewHolder>(context) {
    private val checkedIds = mutableSetOf<String>()

    val selectedRoles: List<AssignRole>
        get() = items.filter { it.id in checkedIds }.map { AssignRole(it.id) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RoleViewHolder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val role = getItem(position)
        // The old listener is removed first, so that setting isChecked for the new role does not
        // add or remove the previous role's id.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = HtmlUtils.fromHtml(role.name)
        holder.checkBox.isChecked = role.id in checkedIds
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) checkedIds.add(role.id) else checkedIds.remove(role.id)
        }
    }

    class RoleViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}
