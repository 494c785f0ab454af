/*
 * Function object that always returns the fragment it was given.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
