package app.targeting.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the targeting screens shown as a bottom sheet over the writer. */
abstract class BaseFragment : BottomSheetDialogFragment()
