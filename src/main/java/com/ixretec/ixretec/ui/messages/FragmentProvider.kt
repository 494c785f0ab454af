/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
