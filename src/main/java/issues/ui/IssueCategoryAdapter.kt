/*
 * Binds IssueCategory rows, each with an HTML-decoded title, a drill-down arrow shown only for
 * categories with children, and a checkbox in selectable mode. In selectable mode only the arrow
 * and title take clicks, so taps near the checkbox toggle it rather than navigate; otherwise the
 * whole row is clickable. Every click ends in onClick. Checkbox changes go to onCheckChange and
 * then update selectedIds. Because selectedIds lives in the adapter rather than the views,
 * recycled rows are bound with the right check state.
 */
package issues.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.members.list.BaseListAdapter
import app.ui.view.hide
import app.ui.view.show
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.util.HtmlUtils
import com.chainelsbv.ixretec.cmu.R

class IssueCategoryAdapter(
        context: Context,
        private val selectable: Boolean,
        private val onClick: (IssueCategory) -> Unit,
        private val onCheckChange: (IssueCategory, Boolean) -> Unit
) : BaseListAdapter<IssueCategory, IssueCategoryAdapter.ViewHolder>(context) {
    /**
     * The owner may fill this before binding; a LinkedHashSet keeps ids in the order they were
     * first checked and ignores duplicates.
     */
    val selectedIds: MutableSet<String> = LinkedHashSet()
    private val categoryPaths = mutableListOf<List<String>>()

    private fun onArrowClicked(category: IssueCategory, v: View) {
        onClick(category)
    }

    private fun onNameClicked(category: IssueCategory, v: View) {
        onClick(category)
    }

    private fun onItemClicked(category: IssueCategory, v: View) {
        onClick(category)
    }

    /**
     * The callback runs before selectedIds changes, so while it runs the set still reflects the
     * state before this toggle.
     */
    private fun onCheckChanged(category: IssueCategory, button: CompoundButton, isChecked: Boolean) {
        onCheckChange(category, isChecked)
        if (isChecked) {
            selectedIds.add(category.id)
        } else {
            selectedIds.remove(category.id)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        holder.title.text = HtmlUtils.fromHtml(category.name)
        // Listeners are set again on every bind because a recycled holder still carries the
        // lambdas of the category it showed before.
        if (selectable) {
            holder.arrow.setOnClickListener { onArrowClicked(category, it) }
            holder.title.setOnClickListener { onNameClicked(category, it) }
        } else {
            holder.itemView.setOnClickListener { onItemClicked(category, it) }
        }

        if (category.hasChildren) {
            show(holder.arrow)
        } else {
            hide(holder.arrow)
        }

        if (selectable) {
            show(holder.checkbox)
            // Detach the listener of a previous binding so restoring the state does not report it
            holder.checkbox.setOnCheckedChangeListener(null)
            // The check state comes only from selectedIds: a row whose id is in the set binds
            // checked, any other binds unchecked.
            holder.checkbox.isChecked = selectedIds.contains(category.id)
            holder.checkbox.setOnCheckedChangeListener { button, isChecked -> onCheckChanged(category, button, isChecked) }
        } else {
            hide(holder.checkbox)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.issue_category_list_item_view, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val arrow: ImageView = itemView.findViewById(R.id.arrow)
        val checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    }
}
