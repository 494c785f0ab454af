/*
 * Debounces EditText edits: each change cancels and reposts one notifier, so the callback fires
 * only after delay milliseconds pass without another change.
 */
package ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DelayedTextWatcher(val editText: EditText, val delay: Int, val callback: String.() -> Unit) : TextWatcher {

    inner class Notifier : Runnable {
        /**
         * Reads and trims the field's current text when it fires, not the text from the change
         * that scheduled it.
         */
        override fun run() = editText.text.trim().toString().callback()

    }

    /**
     * Kept as one instance so that removeCallbacks can cancel the runnable posted earlier.
     */
    private val notifier: Runnable = Notifier()

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A pending notification is dropped on every change; a delay of 0 notifies at once
        editText.removeCallbacks(notifier)
        if (delay == 0) notifier.run() else editText.postDelayed(notifier, delay.toLong())
    }
}
