package com.ixretec.ixretec.ui.forms

class AllMySubmissionsFragment : AllMySubmissionsFragmentBase() {

    override val isManageMode = false
}
