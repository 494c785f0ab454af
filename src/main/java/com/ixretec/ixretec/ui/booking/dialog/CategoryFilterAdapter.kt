/*
 * Shows bookable categories as a checkable list and keeps the user's picks in the
 * checkedCategories set, which is changed in place rather than copied. Each row's checkbox
 * listener adds or removes its category from that set, and a tap on the row toggles the checkbox.
 * Binding reads the set back, so recycled rows show the right state.
 */
package com.ixretec.ixretec.ui.booking.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableListItemBinding
import app.members.list.BaseListAdapter
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.BookableCategory
import com.ixretec.ixretec.util.HtmlUtils

class CategoryFilterAdapter(
    context: Context,
    var checkedCategories: MutableSet<BookableCategory>,
) : BaseListAdapter<BookableCategory, CategoryFilterAdapter.CategoryViewHolder>(context) {

    /**
     * Listeners are set once per holder and look up the item at event time through
     * bindingAdapterPosition, so a recycled holder acts on the category it currently shows.
     */
    inner class CategoryViewHolder(private val binding: CheckableListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.arrow.hide()
            binding.checkBox.show()
            binding.image.show()
            // Setting isChecked in bind can fire this too, but it only writes a state the set
            // already holds.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                getItem(bindingAdapterPosition)?.let {
                    if (isChecked) {
                        checkedCategories.add(it)
                    } else {
                        checkedCategories.remove(it)
                    }
                }
            }
            binding.root.setOnClickListener {
                // Toggling goes through the checkbox listener, so row taps and box taps update the
                // set the same way.
                binding.checkBox.toggle()
            }
        }

        fun bind(category: BookableCategory) {
            binding.categoryName.text = HtmlUtils.htmlToPlainText(category.name)
            binding.image.setImageDrawable(ContextCompat.getDrawable(itemView.context, category.getIconRes(itemView.context)))
            binding.checkBox.isChecked = checkedCategories.contains(category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            CheckableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

}
