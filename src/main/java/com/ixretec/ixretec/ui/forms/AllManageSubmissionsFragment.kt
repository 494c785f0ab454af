/*
 * Fragment on HiltInjectedFragment that only overrides isManageMode to true.
 */
package com.ixretec.ixretec.ui.forms

class AllManageSubmissionsFragment : HiltInjectedFragment() {

    override val isManageMode = true
}
