/*
 * Shows a list of strings as read-more cards. Each string is parsed as HTML before it is set on
 * the card's description. As a ListAdapter it receives lists through submitList and diffs them
 * with the callback below.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReadMoreCardBinding
import com.ixretec.ixretec.util.HtmlUtils

class TextItemAdapter : ListAdapter<String, TextItemAdapter.TextViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        /**
         * A row is rebound only when its string differs from the previous one.
         */
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
           return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return true
        }
    }
) {
    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bindText(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        val binding = ReadMoreCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextViewHolder(binding)
    }

    class TextViewHolder(private val binding: ReadMoreCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindText(text: String) {
            // Markup is rendered rather than shown as literal tags.
            binding.description.setText(HtmlUtils.fromHtml(text))
        }
    }
}
