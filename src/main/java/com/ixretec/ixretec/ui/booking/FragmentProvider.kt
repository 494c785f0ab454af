/*
 * Wraps one fragment as a function that returns that same instance on each call.
 */
package com.ixretec.ixretec.ui.booking

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
