package com.ixretec.ixretec.ui.forms

import androidx.fragment.app.Fragment

/**
 * Proveedor del Fragment usado como propietario.
 */
class FragmentOwnerProvider(
    private val host: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return host
    }
}
