package com.ixretec.ixretec.ui.booking.form

import app.binding.BookingCreateStepSlotsBinding
import app.dialogs.FullScreenDialogFragment

/** Base of the full screen dialog in which the slots of a booking are picked. */
abstract class SelectSlotsDialogBase : FullScreenDialogFragment<BookingCreateStepSlotsBinding>() {
    protected val binding: BookingCreateStepSlotsBinding get() = requireBinding()
}
