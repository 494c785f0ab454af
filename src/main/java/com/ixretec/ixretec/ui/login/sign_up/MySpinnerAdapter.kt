package com.ixretec.ixretec.ui.login.sign_up

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * A spinner's adapter: the first row is [hint] (nothing picked), then [items]; each row shows the name that
 * [nameOf] gives its item.
 */
class MySpinnerAdapter<T>(
    context: Context,
    items: List<T>,
    hint: T,
    private val nameOf: (T) -> String,
    @LayoutRes layoutRes: Int = android.R.layout.simple_spinner_item
) : ArrayAdapter<T>(context, layoutRes, listOf(hint) + items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /** The row of [item]; the hint's row when it is null. */
    override fun getPosition(item: T?): Int = if (item == null) 0 else super.getPosition(item)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getDropDownView(position, convertView, parent), position)

    private fun named(view: View, position: Int) = view.apply { (this as TextView).text = nameOf(getItem(position) as T) }
}
