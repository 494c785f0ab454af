package com.ixretec.ixretec.ui.turnover.reporting

import android.content.Context
import com.mobsandgeeks.saripaar.Validator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import form.BaseSurveyFragment

/**
 * A step of the turnover report form that validates its annotated fields (and its Hilt base): it shares the
 * form's [TurnoverReportingViewModel] and names its title.
 */
abstract class BaseStepFragment : BaseSurveyFragment<TurnoverReportingViewModel>(), GeneratedComponentManagerHolder {
    abstract val title: Int

    /** The step's content changed size: lay it out again. */
    open fun refreshLayout() {}

    override fun titleResId() = title

    override fun validate(listener: Validator.ValidationListener) {
        validator.setValidationListener(listener)
        validator.validate()
    }

    override fun onSelected() = refreshLayout()

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is TurnoverConfirmStep) (generatedComponent() as TurnoverConfirmStepInjector).injectTurnoverConfirmStep(this)
    }
}
