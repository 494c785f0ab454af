/*
 * Binds the poll form to CreateQuestionBinding and injects it through injectPollWrite. The cast
 * lets only a SurveyQuestionFragment use this base; any other subclass throws ClassCastException.
 */
package app.message.write

import app.binding.CreateQuestionBinding
import com.ixretec.ixretec.ui.message_write.MessageWriteFormsInjector

/** Hilt base of the poll form ([SurveyQuestionFragment]). */
abstract class BaseSurveyFragment(layoutRes: Int) : BaseFormFragment<CreateQuestionBinding>(layoutRes) {
    override fun inject(injector: MessageWriteFormsInjector) = injector.injectPollWrite(this as SurveyQuestionFragment)
}
