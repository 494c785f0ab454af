/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) FormField and FieldError: a view
 * of a form with its rules; validating it gives the descriptions of the rules it breaks, which are shown
 * on the view, or handed to the onErrors callback (also with none, to clear what it showed).
 */
package com.afollestad.vvalidator.field

import android.view.View
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.assertion.Assertion

abstract class FormField<F : FormField<F, V>, V : View>(
    val container: ValidationContainer,
    val view: V,
    val name: String?,
) {
    private val assertions = mutableListOf<Assertion<V, *>>()
    private var errorCallback: ((V, List<FieldError>) -> Unit)? = null

    /** Null: the assertions added now are always checked; else only while it holds. */
    protected var condition: (() -> Boolean)? = null

    fun <A : Assertion<V, A>> assert(assertion: A): A {
        assertion.container = container
        assertion.condition = condition
        assertions.add(assertion)
        return assertion
    }

    /** Receives the field's errors instead of the view showing them. */
    @Suppress("UNCHECKED_CAST")
    fun onErrors(callback: (V, List<FieldError>) -> Unit): F {
        errorCallback = callback
        return this as F
    }

    /** The assertions added in [builder] are checked only while [condition] holds (and the outer one). */
    protected fun conditional(condition: () -> Boolean, builder: () -> Unit) {
        val outer = this.condition
        this.condition = if (outer == null) condition else ({ outer() && condition() })
        builder()
        this.condition = outer
    }

    fun validate(silent: Boolean = false): List<FieldError> {
        val errors = assertions
            .filter { it.condition?.invoke() != false && !it.isValid(view) }
            .map { FieldError(it.descriptionOrDefault()) }
        if (!silent) errorCallback?.invoke(view, errors) ?: showErrors(errors)
        return errors
    }

    /** Shows the first error on the view, or clears it. */
    protected abstract fun showErrors(errors: List<FieldError>)
}

class FieldError(val description: String) {
    override fun toString() = description
}
