/*
 * Picks the SurveyQuestion subclass named by question_type, else FallbackSurveyQuestion.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.FallbackSurveyQuestion
import com.ixretec.ixretec.api.model.SurveyQuestion

class SurveyQuestionAdapter : PolyTypeAdapter<SurveyQuestion>(
    "question_type",
    FallbackSurveyQuestion::class.java
)
{}
