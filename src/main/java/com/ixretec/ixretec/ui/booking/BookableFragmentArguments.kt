/*
 * Supplies a fragment's arguments bundle when invoked, and throws IllegalStateException instead of
 * returning null when none were set.
 */
package com.ixretec.ixretec.ui.booking

import android.os.Bundle
import androidx.fragment.app.Fragment

class BookableFragmentArguments(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments

        return arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
