/*
 * Shows one fixed header row whose text comes from the string resource id held in the given
 * TitleItem.
 */
package com.ixretec.ixretec.ui.alarm.recipients

import app.members.list.BaseListAdapter
import app.members.list.TitleItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderViewBinding

class TitleResourceAdapter(context: Context, item: TitleItem<Int>) : BaseListAdapter<TitleItem<Int>, TitleResourceAdapter.TitleViewHolder>(context) {

    init {
        // The list is submitted once at construction and is not replaced anywhere in this class,
        // so the adapter holds exactly that one item.
        submitList(listOf(item))
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is skipped, which leaves the header text unset.
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding = HeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TitleViewHolder(binding)
    }

    class TitleViewHolder(private val binding: HeaderViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TitleItem<Int>) {
            // title is a resource id, so getString resolves it against the view's current
            // configuration each time the row is bound.
            binding.nameHeader.text = itemView.context.getString(item.title)
        }
    }

}
