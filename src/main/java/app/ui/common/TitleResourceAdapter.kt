/*
 * Adapter for a single header row whose title is a string resource ID. It inflates a header view
 * and turns the ID into text through the row's context.
 */
package app.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.Header4ViewBinding
import app.members.list.BaseListAdapter
import app.members.list.TitleItem

class TitleResourceAdapter(context: Context, item: TitleItem<Int>?) :
    BaseListAdapter<TitleItem<Int>, TitleResourceAdapter.TitleViewHolder>(context) {

    /**
     * With a null item the adapter starts empty and shows no header.
     */
    init {
        item?.let {
            setItems(listOf(it))
        }
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        // If getItem gives null, the holder keeps whatever text it had before.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding = Header4ViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TitleViewHolder(binding)
    }

    class TitleViewHolder(private val binding: Header4ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TitleItem<Int>) {
            // item.title is a resource ID, not text, so it must name an existing string resource
            // or getString throws.
            binding.title.text = itemView.context.getString(item.title)
        }
    }
}
