/*
 * Paged version of the company recipient list. Its diff callback matches rows by id and compares
 * full contents to decide whether a row must be rebound. Each view holder is wired with one
 * checkbox listener that resolves the current item through bindingAdapterPosition, and an avatar
 * click opens details. The checked state comes from the items list when it is set, and from the
 * default and personal flags otherwise. Assigning items redraws every row.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.util.HtmlUtils
import com.ixretec.ixretec.util.Profile
import com.chainelsbv.ixretec.cmu.R
import app.binding.CheckableContactBinding

class RecipientsListAdapter(val itemCheckListener: RecipientCheckListener) :
    PagingDataAdapter<AlarmRecipientCompany, RecipientsListAdapter.RecipientViewHolder>(
        object : DiffUtil.ItemCallback<AlarmRecipientCompany>() {
            override fun areContentsTheSame(
                oldItem: AlarmRecipientCompany,
                newItem: AlarmRecipientCompany
            ): Boolean =
                oldItem.areContentsEqual(newItem)

            override fun areItemsTheSame(
                oldItem: AlarmRecipientCompany,
                newItem: AlarmRecipientCompany
            ): Boolean =
                oldItem.areIdsEqual(newItem)
        }
    ) {

    // when set, these companies decide the checked state instead of the defaults
    var items: List<AlarmRecipientCompany>? = null
        set(value) {
            field = value
            // A full refresh is needed because items can change the checked state of any visible
            // row, and the diff callback only sees paged data changes.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val item = getItem(position)

        // getItem can return null for a placeholder that is not loaded yet; such a row is not
        // rebound and keeps whatever it showed before.
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val root = CheckableContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RecipientViewHolder(root)
    }

    inner class RecipientViewHolder(private val binding: CheckableContactBinding) : RecyclerView.ViewHolder(binding.root) {
        private val checkListener: (View, Boolean) -> Unit

        init {
            binding.contactImage.setOnClickListener { v -> onRowClick(v) }
            checkListener = { _, isChecked ->
                getItem(bindingAdapterPosition)?.let {
                    if (isChecked) {
                        itemCheckListener.select(it)
                    } else {
                        itemCheckListener.deselect(it)
                    }
                }
            }

            binding.checkBox.setOnCheckedChangeListener(checkListener)
        }

        private fun onRowClick(view: View?) {
            getItem(bindingAdapterPosition)?.let { itemCheckListener.openDetails(it) }
        }

        fun bind(company: AlarmRecipientCompany) {
            binding.nameText.text = HtmlUtils.fromHtml(company.name)
            val count = company.appUsers.count
            binding.branchText.text = itemView.context.resources.getQuantityString(R.plurals.app_users, count, count)

            Profile.loadImage(itemView.context, company, binding.contactImage, Profile.Size.SMALL)
            // detach the listener so restoring the checked state does not notify it
            binding.checkBox.setOnCheckedChangeListener(null)
            // For example, with items holding companies 4 and 7, company 7 is checked even if it
            // is not default. A default company 2 shows unchecked because items takes precedence
            // over its flags.
            binding.checkBox.isChecked = items?.any { it.id == company.id } ?: (company.isDefault || company.isPersonal)
            binding.checkBox.setOnCheckedChangeListener(checkListener)
            // the default recipient and companies without app users cannot be toggled
            binding.checkBox.isEnabled = !company.isDefault && count > 0
        }
    }
}
