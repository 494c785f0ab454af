/*
 * Wraps one fragment as a no-argument function that returns the same instance on every call.
 */
package com.ixretec.ixretec.ui.issuereporting

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
