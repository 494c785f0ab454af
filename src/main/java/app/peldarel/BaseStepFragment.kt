package app.peldarel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.mobsandgeeks.saripaar.Validator
import com.ixretec.ixretec.ui.issuereporting.write.CategorySelectFragment
import com.ixretec.ixretec.ui.issuereporting.write.UpdateProfileStepFragment
import com.ixretec.ixretec.ui.issuereporting.write.WriteStepFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import form.BaseSurveyFragment

/**
 * A step of the issue report form (and its Hilt base): it shares the form's view model, validates its annotated
 * fields and names its title.
 */
abstract class BaseStepFragment<VM : ViewModel> : BaseSurveyFragment<VM>(), GeneratedComponentManagerHolder {
    abstract val titleResId: Int

    /** The form starts over: the step clears what it holds. */
    abstract fun onStepReset()

    override fun titleResId() = titleResId

    override fun validate(listener: Validator.ValidationListener) {
        validator.setValidationListener(listener)
        validator.validate()
    }

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val injector = generatedComponent() as PeldaRelFragmentInjector
        when (this) {
            is CategorySelectFragment -> injector.injectCategorySelectFragment(this)
            is WriteStepFragment -> injector.injectWriteStepFragment(this)
            is UpdateProfileStepFragment -> injector.injectUpdateProfileStepFragment(this)
        }
    }
}

/** The step with the map on which the location is picked. */
typealias BaseMapStepFragment<VM> = BaseStepFragment<VM>

/** A step with a fixed title that is told when the form shows it. */
abstract class BaseFormFragment<VM : ViewModel> : BaseStepFragment<VM>() {
    abstract val titleRes: Int

    abstract fun onStepShown()

    override val titleResId get() = titleRes

    override fun onStepReset() {}

    override fun onSelected() = onStepShown()
}
