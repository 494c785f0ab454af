/*
 * Supplies a fragment's arguments on demand as a function, throwing instead of ever returning
 * null.
 */
package com.ixretec.ixretec.ui.booking

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle {
        val arguments = fragment.arguments
        // Calling this before arguments are set fails here.
        if (arguments == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
        return arguments
    }
}
