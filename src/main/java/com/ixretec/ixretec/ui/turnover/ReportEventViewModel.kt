package com.ixretec.ixretec.ui.turnover

import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.TurnoverReport
import event.LiveEvent

class ReportEventViewModel: ViewModel() {

    val reportEvent: LiveEvent<TurnoverReport> = LiveEvent()

}
