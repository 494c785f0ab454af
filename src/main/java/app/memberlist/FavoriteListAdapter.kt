/*
 * Binds QuickList groups to RecyclerView rows that show each group's HTML-formatted name and
 * image, with an optional callback when the image is tapped. Items come from BaseListAdapter
 * through getItem, and GroupViewHolder looks up the row's views once when the row is created.
 */
package app.memberlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.members.list.BaseListAdapter
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.util.fromHtmlWithBullets
import com.chainelsbv.ixretec.cmu.R
import com.bumptech.glide.Glide

class FavoriteListAdapter(
    context: Context,
    private val clickListener: ((group: QuickList, itemView: View) -> Unit)?,
) : BaseListAdapter<QuickList, FavoriteListAdapter.GroupViewHolder>(context) {

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
         */
        fun createViewHolder(layoutRes: Int, parent: ViewGroup): GroupViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return GroupViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = getItem(position)
        // The name and the image are both asserted non-null, so a group missing either one throws
        // during binding.
        holder.nameView.text = group.name!!.fromHtmlWithBullets()

        Glide.with(context)
            .load(group.image!!.resizedUrlLargeOrOriginal)
            .placeholder(R.color.gray_600)
            .into(holder.imageView)

        // The listener is set again on each bind, so a recycled row reports the group it now
        // shows.
        holder.imageView.setOnClickListener { v -> clickListener?.invoke(group, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {

        return createViewHolder(R.layout.group_item, parent)
    }

    class GroupViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val nameView: TextView = v.findViewById(R.id.name)
        val imageView: ImageView = v.findViewById(R.id.image)
    }
}
