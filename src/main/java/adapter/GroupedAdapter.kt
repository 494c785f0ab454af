package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * A spinner adapter of items in named groups: first [title], then each group's name followed by its items.
 * Only the items of [itemClass] can be picked; [label] gives their text.
 */
class GroupedAdapter<T>(
    context: Context,
    resource: Int,
    groups: Map<String, List<T>>,
    private val itemClass: Class<T>,
    private val label: (T) -> String?,
    title: String
) : ArrayAdapter<Any>(context, resource) {

    init {
        add(title)
        groups.forEach { (name, items) ->
            add(name)
            addAll(items as Collection<Any>)
        }
    }

    override fun isEnabled(position: Int) = itemClass.isInstance(getItem(position))

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = textAt(position) }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply { text = textAt(position) }

    private fun textAt(position: Int): CharSequence {
        val item = getItem(position)
        return if (itemClass.isInstance(item)) label(itemClass.cast(item)!!) ?: "" else item.toString()
    }
}
