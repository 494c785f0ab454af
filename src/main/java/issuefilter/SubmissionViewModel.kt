/*
 * Feeds a dropdown of profile suggestions: the filter runs search on the typed text and replaces
 * the adapter's items with its results, and each row shows the item's title parsed as HTML.
 */
package issuefilter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.util.HtmlUtils

/**
 * The suggestions of a profile search field: what [search] finds for the typed text, each shown by its name.
 */
class SubmissionViewModel(
    context: Context,
    private val search: (CharSequence?) -> List<ProfileListItem>
) : ArrayAdapter<ProfileListItem>(context, android.R.layout.simple_dropdown_item_1line) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply {
            (this as TextView).text = HtmlUtils.fromHtml(getItem(position)?.title ?: "")
        }

    override fun getFilter(): Filter = object : Filter() {
        // Filter calls this off the main thread, so search runs there; publishResults then updates
        // the list on the main thread.
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            val found = search(constraint)
            values = found
            count = found.size
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            clear()
            (results?.values as List<ProfileListItem>?)?.let { addAll(it) }
            notifyDataSetChanged()
        }

        // The field receives the plain title, not its HTML-rendered text, when a suggestion is
        // picked.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as ProfileListItem?)?.title ?: ""
    }
}
