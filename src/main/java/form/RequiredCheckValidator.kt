package form

import androidx.recyclerview.widget.RecyclerView
import app.matchers.ViewMatcher
import adapter.BaseAdapter
import app.ui.common.CheckableItem

class RequiredCheckValidator : ViewMatcher<RecyclerView, RequiredCheckValidator>() {
    override fun getDefaultText() = "This field is required"

    override fun matches(view: RecyclerView): Boolean {
        return (view.adapter as BaseAdapter<*, *>).currentList.any { (it as? CheckableItem)?.isChecked == true }
    }

}
