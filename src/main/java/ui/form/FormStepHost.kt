package ui.form

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.mobsandgeeks.saripaar.Validator

interface FormStepHost {
    fun getErrorFormatter(): (Context.() -> CharSequence)? = null
    fun getReportingStateLive(): LiveData<TurnoverReportingViewModel.TurnoverReportingState>? = null
    fun clearValidation()
    fun addValidationListener(listener: Validator.ValidationListener)
    fun getTitleLive(): LiveData<CharSequence>? = null
    fun createStepView(parent: ViewGroup): View? = null
    fun getStepIndex(): Int
}
