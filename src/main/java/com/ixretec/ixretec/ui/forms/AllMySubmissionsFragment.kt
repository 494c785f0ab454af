/*
 * Fragment on HiltFragmentBase that only overrides isManageMode to false.
 */
package com.ixretec.ixretec.ui.forms

class AllMySubmissionsFragment : HiltFragmentBase() {

    override val isManageMode = false
}
