package form

/**
 * Implement this to turn the user input of a [FormQuestion] into an answer for its [SurveyQuestion].
 *
 * All functions should update the state found in the [FormViewModel].
 */
interface SurveyAnswerVisitor {
    fun onStarAnswer(question: FormQuestion, input: RatingAnswerEvent)
    fun onSingleChoiceAnswer(question: FormQuestion, input: OptionAnswerEvent)
    fun onMultiChoiceAnswer(question: FormQuestion, input: MultiChoiceAnswerEvent)
    fun onMoneyAnswer(question: FormQuestion, input: MoneyAnswerEvent)
    fun onDateRangeAnswer(question: FormQuestion, input: DateRangeAnswerEvent)
    fun onDateTimeAnswer(question: FormQuestion, input: DateTimeAnswerEvent)
    fun onUploadAnswer(question: FormQuestion, input: UploadAnswerEvent)
    fun onOpenAnswer(question: FormQuestion, input: OpenAnswerEvent)
}
