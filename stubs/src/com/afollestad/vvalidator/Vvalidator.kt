/*
 * Stand-in for VValidator's (com.afollestad.vvalidator, not served here) entry point: builds a form of
 * a Fragment's views and their rules, to validate later.
 */
package com.afollestad.vvalidator

import androidx.fragment.app.Fragment
import com.afollestad.vvalidator.form.Form

fun Fragment.form(builder: Form.() -> Unit): Form = Form(ValidationContainer(requireContext())).apply(builder)
