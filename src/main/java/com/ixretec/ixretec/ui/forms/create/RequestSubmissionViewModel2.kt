/*
 * Exposes a RequestSubmission through a SingleLiveEvent to anyone holding this view model.
 */
package com.ixretec.ixretec.ui.forms.create

import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.RequestSubmission
import livedata.SingleLiveEvent

class RequestSubmissionViewModel2: ViewModel() {
    val submission = SingleLiveEvent<RequestSubmission>()
}
