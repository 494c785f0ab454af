/*
 * A SurveyAnswer subclass with no fields of its own that passes every argument to SurveyAnswer
 * unchanged. id and submissionId default to null.
 */
package com.ixretec.ixretec.api.model

class FallbackSurveyAnswer(
        id: String? = null,
        questionType: SurveyQuestionType,
        questionId: String,
        submissionId: String? = null,
        answerType: SurveyAnswer.AnswerTypeEnum,
) : SurveyAnswer(id, questionType, questionId, submissionId, answerType)
