/*
 * Wraps FragmentLoginBinding.bind as a function object that turns an inflated login view into its
 * generated binding.
 */
package com.ixretec.ixretec.ui.login

import android.view.View

import com.ixretec.ixretec.databinding.FragmentLoginBinding

internal object LoginBindingAdapter : (View)->FragmentLoginBinding {
    override fun invoke(p1: View): FragmentLoginBinding {
        return FragmentLoginBinding.bind(p1)
    }
}
