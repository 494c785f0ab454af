/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) InputLayoutField and its rules:
 * rules on the text of a TextInputLayout, whose error line shows the first one broken.
 */
package com.afollestad.vvalidator.field.input

import android.util.Patterns
import com.afollestad.vvalidator.ValidationContainer
import com.afollestad.vvalidator.assertion.Assertion
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.FormField
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * VValidator's InputLayoutField also has rules such as isNumber, isDecimal, contains and matches;
 * this stub offers only isNotEmpty, length, isEmail, isUrl and isEmptyOr. Its length rule takes
 * only atLeast and atMost, without VValidator's exactly, lessThan and greaterThan.
 */
class InputLayoutField(
    container: ValidationContainer,
    view: TextInputLayout,
    name: String?,
    optional: Boolean,
) : FormField<InputLayoutField, TextInputLayout>(container, view, name) {
    init {
        if (optional) condition = { view.text().isNotEmpty() }
    }

    fun isNotEmpty() = assert(NotEmptyAssertion())

    fun length() = assert(LengthAssertion())

    fun isEmail() = assert(PatternAssertion(Patterns.EMAIL_ADDRESS, "must be a valid email address"))

    fun isUrl() = assert(PatternAssertion(Patterns.WEB_URL, "must be a valid URL"))

    /** The rules of [builder] hold, or the text is empty. */
    fun isEmptyOr(builder: InputLayoutField.() -> Unit) = conditional({ view.text().isNotEmpty() }) { builder() }

    override fun showErrors(errors: List<FieldError>) {
        view.error = errors.firstOrNull()?.description
    }
}

internal fun TextInputLayout.text(): String = editText?.text?.toString() ?: ""

class NotEmptyAssertion : Assertion<TextInputLayout, NotEmptyAssertion>() {
    override fun isValid(view: TextInputLayout) = view.text().isNotEmpty()

    override fun defaultDescription() = "cannot be empty"
}

class LengthAssertion : Assertion<TextInputLayout, LengthAssertion>() {
    private var atLeast: Int? = null
    private var atMost: Int? = null

    fun atLeast(length: Int) = apply { atLeast = length }

    fun atMost(length: Int) = apply { atMost = length }

    override fun isValid(view: TextInputLayout): Boolean {
        val length = view.text().length
        return atLeast?.let { length >= it } != false && atMost?.let { length <= it } != false
    }

    override fun defaultDescription() = when {
        atLeast != null && atMost != null -> "length must be between $atLeast and $atMost"
        atLeast != null -> "length must be at least $atLeast"
        else -> "length must be at most $atMost"
    }
}

class PatternAssertion(
    private val pattern: Pattern,
    private val defaultDescription: String,
) : Assertion<TextInputLayout, PatternAssertion>() {
    override fun isValid(view: TextInputLayout) = pattern.matcher(view.text()).matches()

    override fun defaultDescription() = defaultDescription
}
