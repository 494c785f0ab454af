/*
 * Validates a RecyclerView by passing only when at least one item in its list adapter is checked.
 */
package form

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.vvalidator.assertion.Assertion
import androidx.recyclerview.widget.ListAdapter
import app.ui.common.CheckableItem

class RequiredCheckValidator : Assertion<RecyclerView, RequiredCheckValidator>() {
    override fun defaultDescription() = "This field is required"

    override fun isValid(view: RecyclerView): Boolean {
        // The cast requires a ListAdapter, and items that are not CheckableItem count as
        // unchecked.
        return (view.adapter as ListAdapter<*, *>).currentList.any { (it as? CheckableItem)?.isChecked() == true }
    }

}
