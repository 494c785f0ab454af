/*
 * Shows alarm recipient companies as rows with a name, an app-user count, an avatar and a
 * checkbox, and passes user actions to a RecipientCheckListener. Each view holder installs one
 * checkbox listener when it is created. That listener looks up the row's current item through
 * bindingAdapterPosition and calls select or deselect. Tapping the avatar calls openDetails. bind
 * fills the fields and restores the checked state from the company's default and personal flags.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import app.members.list.BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import app.binding.CheckableContactBinding

class CompanyRecipientAdapter(private val context: Context, val itemCheckListener: RecipientCheckListener) :
    BaseListAdapter<AlarmRecipientCompany, CompanyRecipientAdapter.CompanyViewHolder>(context) {

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val root = CheckableContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CompanyViewHolder(root)
    }

    inner class CompanyViewHolder(private val binding: CheckableContactBinding) : RecyclerView.ViewHolder(binding.root) {
        private val checkListener: (View, Boolean) -> Unit

        init {
            binding.contactImage.setOnClickListener { onRowClick(it) }
            // The listener is built once per holder and kept in a field, so bind can detach and
            // reattach the same lambda around its own isChecked change.
            this.checkListener = { _, isChecked ->
                val item = getItem(bindingAdapterPosition)

                if (isChecked) {
                    itemCheckListener.select(item)
                } else {
                    itemCheckListener.deselect(item)
                }
            }

            binding.checkBox.setOnCheckedChangeListener(checkListener)
        }

        private fun onRowClick(view: View?) {
            itemCheckListener.openDetails(getItem(bindingAdapterPosition))
        }

        fun bind(company: AlarmRecipientCompany) {
            binding.nameText.text = HtmlUtils.fromHtml(company.name)
            val count = company.appUsers.count
            // The count both picks the quantity form and fills the format argument; for example, 3
            // selects the "other" form with 3 written into it.
            binding.branchText.text = itemView.context.resources.getQuantityString(R.plurals.app_users, count, count)

            Profile.loadImage(itemView.context, company, binding.contactImage, Profile.Size.SMALL)

            // detach the listener so restoring the checked state does not notify it
            binding.checkBox.setOnCheckedChangeListener(null)
            // For example, a default company shows checked and, by the enabled rule below, cannot
            // be unchecked.
            binding.checkBox.isChecked = company.isDefault || company.isPersonal
            binding.checkBox.setOnCheckedChangeListener(checkListener)
            // the default recipient and companies without app users cannot be toggled
            binding.checkBox.isEnabled = !company.isDefault && count > 0
        }
    }

}
