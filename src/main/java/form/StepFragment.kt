package form

import android.content.Context
import androidx.lifecycle.LiveData
import com.mobsandgeeks.saripaar.Validator

/**
 * A step of a [com.ixretec.ixretec.ui.form.MultiStepFormLayout]: it validates its input before the form moves on
 * and names the title the form shows above it.
 */
interface StepFragment : Validator.ValidationListener {
    var validator: Validator

    /** Validates the step's input and reports to [listener]. */
    fun validate(listener: Validator.ValidationListener)

    fun titleResId(): Int

    /** The title as text, when it depends on the form's state; null to use [titleLiveData] or [titleResId]. */
    fun titleProvider(): ((Context) -> CharSequence)? = null

    fun titleLiveData(): LiveData<*>? = null

    /** The form has moved to this step. */
    fun onSelected() {}
}
