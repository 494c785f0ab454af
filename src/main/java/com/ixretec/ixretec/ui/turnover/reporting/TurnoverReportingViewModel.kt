/*
 * Holds the state of one turnover report form. A report identifier set through loadReport drives
 * openReport, from which the company, period, title and question list are derived. The inherited
 * form machinery turns those questions into formQuestions and answers, which are split here into
 * turnover fields versus other questions and money versus other answers. Validation writes a map
 * of question id to message id into validationErrors, and submitReport sends every current answer
 * for the loaded scheme and period.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.content.Context
import androidx.annotation.StringRes
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.DateRangeAnswer
import com.ixretec.ixretec.api.model.DateRangeQuestion
import com.ixretec.ixretec.api.model.DateTimeAnswer
import com.ixretec.ixretec.api.model.DateTimeQuestion
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.MultiChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.MultiChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.OpenSurveyQuestion
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.RatingSurveyAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyAnswer
import com.ixretec.ixretec.api.model.SingleChoiceSurveyQuestion
import com.ixretec.ixretec.api.model.StarSurveyQuestion
import com.ixretec.ixretec.api.model.SurveyAnswer
import com.ixretec.ixretec.api.model.SurveyQuestion
import com.ixretec.ixretec.api.model.SurveySubmissionRequest
import com.ixretec.ixretec.api.model.TurnoverField
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReportSubmission
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.api.model.UploadSurveyAnswer
import com.ixretec.ixretec.api.model.UploadSurveyQuestion
import com.ixretec.ixretec.mvp.Resource
import form.FormQuestion
import form.FormViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.repository2.AccountRepository
import app.repository2.TurnoverRepository
import upload.FileUploader

class TurnoverReportingViewModel
@Inject
constructor(
  fileUploader: FileUploader,
  private val turnoverRepository: TurnoverRepository,
  accountRepository: AccountRepository
) : FormViewModel(fileUploader) {

  private val reportIdLiveData = MutableLiveData<TurnoverIdentifier>()
  // switchMap drops the previous repository LiveData whenever a new identifier is set, so only the
  // latest report's result reaches observers.
  val openReport =
    Transformations.switchMap(reportIdLiveData) { identifier -> loadOpenTurnoverReport(identifier) }

  val company = Transformations.map(openReport, ::extractCompany)

  // turnoverFields and otherAnswers split the same question list into two disjoint parts, and a
  // question lands in the first only when it is a TurnoverField. distinctUntilChanged skips an
  // emission equal to the last one.
  val turnoverFields =
    TurnoverFieldFlow(formQuestions).distinctUntilChanged().asLiveData(viewModelScope.coroutineContext)
  val otherAnswers = OtherAnswerFlow(formQuestions).distinctUntilChanged().asLiveData(viewModelScope.coroutineContext)
  // Picks the MoneyAnswer values out of the answer map, keeping the map's iteration order, and an
  // empty map gives an empty list.
  val moneyAnswers = Transformations.map(answersLiveData) { extractMoneyAnswers(it) }.distinctUntilChanged()

  private val nonMoneyAnswers = Transformations.map(answersLiveData) { extractNonMoneyAnswers(it) }

  val period2 = Transformations.map(openReport, ::extractPeriod)
  // The period's short name becomes the title's single format argument, and it is null when the
  // report or its period is null.
  val title = Transformations.map(period2, ::buildTitle)
  val account = accountRepository.getAccountFlow().asLiveData(viewModelScope.coroutineContext)

  // The identifier is compared with equals, so loading the same report again does nothing unless
  // forceReload is true. Otherwise the new identifier starts a fresh load through openReport, and
  // reset() runs right after.
  fun loadReport(reportId: TurnoverIdentifier, forceReload: Boolean) {
    if (reportIdLiveData.value != reportId || forceReload) {
      reportIdLiveData.value = reportId
      reset()
    }
  }

  /** Whether the user has answered anything that a submit would save. */
  fun hasUnsavedChanges(): Boolean = answers.value.isNotEmpty()

  // Expects openReport to already hold a loaded report and answers to be set. The submission
  // carries every answer in the map, money and other answers alike, in the map's value order.
  fun submitReport(): LiveData<Resource<TurnoverReport>> {
    val scheme = openReport.value!!.scheme
    val period = openReport.value!!.period
    val surveyAnswers = answers.value!!.values.toList()
    val submissionRequest = SurveySubmissionRequest(surveyAnswers)
    return turnoverRepository.submitReport(scheme, period, TurnoverReportSubmission(submissionRequest))
  }

  fun validateTurnoverFields(): Boolean {
    // Only TurnoverField questions are checked, and each one with an error becomes a pair of its
    // form question id and the error message id.
    val validationErrors = formQuestions.value
      .mapNotNull {
        when (val question = it.question) {
          is TurnoverField -> {
            question.validate(it.answer as MoneyAnswer)?.let { errorMsgId -> it.id to errorMsgId }
          }

          else -> null
        }
      }
      .toMap()

    // The whole error map is replaced, so errors left by an earlier validateAllAnswers call are
    // cleared, even for questions not checked here.
    this.validationErrors.value = validationErrors

    return validationErrors.isEmpty()
  }

  fun validateAllAnswers(): Boolean {
    val validationErrors = formQuestions.value
      .mapNotNull {
        // Turnover fields are left out here, leaving them to validateTurnoverFields. The answer of
        // each other question is cast to the answer type its question kind expects.
        if (it.question is TurnoverField) {
          return@mapNotNull null
        }
        when (val question = it.question) {

          is OpenSurveyQuestion -> {
            question.validate(it.answer as OpenSurveyAnswer)
          }

          is SingleChoiceSurveyQuestion -> {
            question.validate(it.answer as SingleChoiceSurveyAnswer)
          }

          is MultiChoiceSurveyQuestion -> {
            question.validate(it.answer as MultiChoiceSurveyAnswer)
          }

          is StarSurveyQuestion -> {
            question.validate(it.answer as RatingSurveyAnswer)
          }

          is UploadSurveyQuestion -> {
            question.validate(it.answer as UploadSurveyAnswer)
          }

          is TurnoverField -> {
            question.validate(it.answer as MoneyAnswer)
          }

          is DateTimeQuestion -> {
            question.validate(it.answer as DateTimeAnswer)
          }

          is DateRangeQuestion -> {
            question.validate(it.answer as DateRangeAnswer)
          }

          else -> null
        }?.let { errorMsgId -> it.id to errorMsgId }
      }
      .toMap()

    // As in validateTurnoverFields, this replaces the whole map, so afterwards it holds errors for
    // non-turnover questions only. A question type not listed yields no error.
    this.validationErrors.value = validationErrors

    return validationErrors.isEmpty()
  }

  // A new mapped LiveData is built on every read of this property.
  override val questions: Flow<List<SurveyQuestion>>
    get() = Transformations.map(openReport, SchemeQuestionsMapper()).asFlow()

  private fun loadOpenTurnoverReport(identifier: TurnoverIdentifier) =
    turnoverRepository.getOpenTurnoverReport(identifier)

  private fun extractPeriod(openReport: OpenTurnoverReport?) = openReport?.period

  private fun buildTitle(period: TurnoverPeriod?) =
    FormattedTitle(R.string.turnover_reporting_form_title, period?.nameShort)

  private fun extractCompany(openReport: OpenTurnoverReport?) = openReport?.company

  private fun extractMoneyAnswers(map: Map<String, SurveyAnswer>): List<MoneyAnswer> =
    map.values.filterIsInstance(MoneyAnswer::class.java)

  private fun extractNonMoneyAnswers(map: Map<String, SurveyAnswer>): List<SurveyAnswer> =
    map.values.filterNot { it is MoneyAnswer }

  private class TurnoverFieldFlow(
    private val source: Flow<List<FormQuestion>>
  ) : Flow<List<FormQuestion>> {

    override suspend fun collect(
      collector: FlowCollector<List<FormQuestion>>
    ) {
      source.collect { questions ->
        collector.emit(questions.filter { it.question is TurnoverField })
      }
    }
  }

  private class OtherAnswerFlow(
    private val source: Flow<List<FormQuestion>>
  ) : Flow<List<FormQuestion>> {

    override suspend fun collect(
      collector: FlowCollector<List<FormQuestion>>
    ) {
      source.collect { questions ->
        collector.emit(questions.filterNot { it.question is TurnoverField })
      }
    }
  }

  private class SchemeQuestionsMapper : Function<OpenTurnoverReport?, List<SurveyQuestion>> {
    /**
     * A scheme with 2 turnover fields and 3 turnover questions gives a list of 5, fields first. A
     * null report, scheme or list adds nothing, so a missing report gives an empty list.
     */
    override fun apply(report: OpenTurnoverReport?): List<SurveyQuestion> {
      val questions =
        (report?.scheme?.turnoverFields ?: emptyList<SurveyQuestion>()).toMutableList()
      questions.addAll(report?.scheme?.turnoverQuestions ?: emptyList<SurveyQuestion>())
      return questions
    }
  }

  // Puts off the string lookup until a Context is at hand. formatArgs are spread into getString,
  // so a null period name is passed as a null argument.
  class FormattedTitle(
    @param:StringRes
    private val titleResId: Int,
    private vararg val formatArgs: Any?
  ) {
    fun format(context: Context): String = context.getString(titleResId, *formatArgs)
  }
}
