/*
 * A SurveyQuestion subclass that adds nothing and forwards all arguments to SurveyQuestion
 * unchanged. isRequired defaults to true when omitted.
 */
package com.ixretec.ixretec.api.model

class FallbackSurveyQuestion(
        id: String?,
        questionType: SurveyQuestionType,
        question: String,
        explanation: String?,
        typeExplanation: String?,
        isRequired: Boolean = true
) : SurveyQuestion(id, questionType, question, explanation, typeExplanation, isRequired)
