package app.members.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter of a list of items that is replaced as a whole; a listener hears of each new list.
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(protected val context: Context) :
    RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        private set

    private var onChangeListener: (() -> Unit)? = null

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
        onChangeListener?.invoke()
    }

    fun setOnChangeListener(listener: () -> Unit) {
        onChangeListener = listener
    }
}
