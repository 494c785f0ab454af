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
    fun onTurnoverAnswer(question: FormQuestion, input: TurnoverInput)
    fun onDateRangeAnswer(question: FormQuestion, input: DateRangeInput)
    fun onDateTimeAnswer(question: FormQuestion, input: DateTimeInput)
    fun onUploadAnswer(question: FormQuestion, input: UploadInput)
    fun onOpenAnswer(question: FormQuestion, input: OpenTextInput)
}
