package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobsandgeeks.saripaar.ValidationError
import form.BaseSurveyFragment
import form.SurveyAnswerHandler
import form.SurveyQuestionAdapter

abstract class BaseFormFragment : BaseSurveyFragment<TurnoverReportingViewModel>() {

  override val viewModelClass = TurnoverReportingViewModel::class.java

  override fun onValidationSucceeded() {
  }

  override fun onValidationFailed(errors: MutableList<ValidationError>) {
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

  lateinit var formQuestionAdapter: SurveyQuestionAdapter
  lateinit var formRecyclerView: RecyclerView
  lateinit var formHandler: SurveyAnswerHandler

}
