/*
 * Gives access to a multi-step form layout held by the implementer.
 */
package app.ui.common

import com.ixretec.ixretec.ui.form.MultiStepFormLayout

interface FormHolder {
    val form: MultiStepFormLayout
}
