package com.ixretec.ixretec.ui.forms

class AllManageSubmissionsFragment : AllSubmissionsFragmentBase() {

    override val isManageMode = true
}
