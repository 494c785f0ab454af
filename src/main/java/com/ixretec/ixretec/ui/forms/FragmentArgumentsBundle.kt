/*
 * Supplies a fragment's arguments bundle when asked.
 */
package com.ixretec.ixretec.ui.forms

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsBundle(
    private val host: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Fails with IllegalStateException when no arguments were set, instead of returning an
        // empty bundle.
        return host.arguments ?: error("Fragment $host has null arguments")
    }
}
