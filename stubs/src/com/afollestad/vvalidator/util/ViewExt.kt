/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) view helpers.
 */
package com.afollestad.vvalidator.util

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/** Calls [callback] with each selected position, and with INVALID_POSITION when nothing is selected. */
fun Spinner.onItemSelected(callback: (position: Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = callback(position)

        override fun onNothingSelected(parent: AdapterView<*>?) = callback(AdapterView.INVALID_POSITION)
    }
}
