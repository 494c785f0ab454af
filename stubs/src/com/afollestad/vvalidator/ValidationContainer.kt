/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) ValidationContainer: what a
 * form's rules read their texts from.
 */
package com.afollestad.vvalidator

import android.content.Context
import androidx.annotation.StringRes

class ValidationContainer(val context: Context) {
    fun getString(@StringRes res: Int?): String? = res?.let { context.getString(it) }
}
