/*
 * Base for the turnover reporting step screens. Each subclass shares the
 * TurnoverReportingViewModel type through BaseSurveyFragment and supplies its title. The title is
 * either a fixed string resource or, by overriding getState, live data that the title hooks below
 * pass on. The lifecycle and validation overrides add nothing to the superclass.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobsandgeeks.saripaar.ValidationError
import form.BaseSurveyFragment
import form.SurveyAnswerHandler
import form.SurveyQuestionAdapter

abstract class BaseFormFragment : BaseSurveyFragment<TurnoverReportingViewModel>() {

  override val viewModelClass = TurnoverReportingViewModel::class.java

  override fun onValidationSucceeded() {
  }

  override fun onValidationFailed(errors: List<ValidationError>) {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * None of these three is assigned in this class, and reading one before it is set throws
   * UninitializedPropertyAccessException.
   */
  lateinit var questionAdapter: SurveyQuestionAdapter
  lateinit var recyclerView: RecyclerView
  lateinit var answerHandler: SurveyAnswerHandler

  abstract fun getTitleRes(): Int

  /** The form starts over: the step clears what it holds. */
  abstract fun onStepReset()

  /** The step's title when it depends on the report, else null for [getTitleRes]. */
  open fun getState(): LiveData<TurnoverReportingViewModel.FormattedTitle>? = null

  override fun titleResId() = getTitleRes()

  override fun titleLiveData() = getState()

  /**
   * Keeps the recycler for later use and gives it a vertical list layout.
   */
  fun setupRecycler(recycler: RecyclerView) {
    recyclerView = recycler
    recycler.layoutManager = LinearLayoutManager(requireContext())
  }

}
