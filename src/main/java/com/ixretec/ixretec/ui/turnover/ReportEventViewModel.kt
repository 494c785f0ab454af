/*
 * Holds a turnover report event that fragments sharing this view model can observe, such as the
 * one that opens a reporting sheet.
 */
package com.ixretec.ixretec.ui.turnover

import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.TurnoverReport
import livedata.SingleLiveEvent

class ReportEventViewModel: ViewModel() {

    val reportEvent: SingleLiveEvent<TurnoverReport> = SingleLiveEvent()

}
