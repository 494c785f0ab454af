/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) Assertion: one rule on a view,
 * with the text shown when the view breaks it. Subclass it for a rule of your own and add it to a field
 * with FormField.assert.
 */
package com.afollestad.vvalidator.assertion

import androidx.annotation.StringRes
import com.afollestad.vvalidator.ValidationContainer

abstract class Assertion<T, A : Assertion<T, A>> {
    lateinit var container: ValidationContainer

    /** Null: always checked; else only while it holds. */
    internal var condition: (() -> Boolean)? = null

    private var description: String? = null

    abstract fun isValid(view: T): Boolean

    abstract fun defaultDescription(): String

    @Suppress("UNCHECKED_CAST")
    fun description(@StringRes res: Int): A {
        description = container.getString(res)
        return this as A
    }

    internal fun descriptionOrDefault(): String = description ?: defaultDescription()
}
