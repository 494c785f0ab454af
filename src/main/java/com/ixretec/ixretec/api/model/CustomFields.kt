/*
 * Turns a custom field entry's stored string into display text, with the rendering chosen by the
 * field's type.
 */
package com.ixretec.ixretec.api.model

import android.content.Context

import com.chainelsbv.ixretec.cmu.R

fun CustomFieldEntry.getValueOfCustomField(context: Context): CharSequence =
    when (this.definition.type) {
        // Only the exact string "1" reads as yes; any other value, such as "0" or "true", reads as
        // no.
        CustomFieldType.BOOLEAN -> context.getString(if(this.value == "1") R.string.yes else R.string.no)
        // Semicolon-separated choices become comma-separated, so "a;b" is shown as "a, b".
        CustomFieldType.MULTISELECT -> this.value.replace(";", ", ")
        else -> this.value
    }
