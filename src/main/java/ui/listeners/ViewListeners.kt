/*
 * Wraps Android listener interfaces in lambdas for spinners and edit texts.
 */
package ui.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner

/**
 * Replaces any earlier selection listener, and onNothingSelected does nothing.
 */
fun Spinner.onItemSelected(cb: (position: Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = cb(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

/**
 * Adds a watcher rather than replacing one, so repeated calls stack watchers on the same field.
 */
fun EditText.onTextChanged(delay: Int, cb: (str: String) -> Unit) =
    addTextChangedListener(DelayedTextWatcher(this, delay, cb))
