package com.ixretec.ixretec.ui.notifications

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that closes once its work is done, or can't be done. */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    fun componentUiLock() {
        dismissAllowingStateLoss()
    }
}
