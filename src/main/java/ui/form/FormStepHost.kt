/*
 * Defines one form step that validates with a Saripaar validator. A host must supply a step index,
 * a way to clear validation and a way to add validation listeners, while the title, error text,
 * reporting state and step view default to null.
 */
package ui.form

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverReportingViewModel
import com.mobsandgeeks.saripaar.Validator

interface FormStepHost {
    val errorFormatter: (Context.() -> CharSequence)? get() = null
    val reportingStateLive: LiveData<TurnoverReportingViewModel.FormattedTitle>? get() = null
    fun clearValidation()
    fun addValidationListener(listener: Validator.ValidationListener)
    val titleLive: LiveData<CharSequence>? get() = null
    fun createStepView(parent: ViewGroup): View? = null
    val stepIndex: Int
}
