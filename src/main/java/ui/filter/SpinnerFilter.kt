/*
 * Turns a Spinner into an integer filter for a FilterContainer. Each item it creates holds the
 * spinner's selected position. Every selection change reruns validation, and toFilter adds a
 * selection rule to the filter.
 */
package ui.filter

import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.fields.FilterItem
import app.fields.IntegerFilterItem
import app.fields.SpinnerFilterBase
import app.forms.FilterContainer
import app.validation.widget.SpinnerSelectionRule

class SpinnerFilter(
    container: FilterContainer,
    view: Spinner,
    name: String?,
) : SpinnerFilterBase<SpinnerFilter, Spinner, Int>(container, view, name) {

    override fun createItem(id: Int, name: String): FilterItem<Int> {
        // The value is the spinner's selected position at the moment the item is built. The id
        // argument only identifies the item.
        val selectedItem = view.selectedItemPosition
        return IntegerFilterItem(id, name, selectedItem)
    }

    override fun attachListener(position: Int) {
        // This replaces any listener already on the spinner.
        view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("CheckResult")
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Validation runs on every selection, even when the same position is picked again
                // by code. onNothingSelected does not validate.
                validate()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }
        }
    }

    fun toFilter() = addRule(SpinnerSelectionRule())
}
