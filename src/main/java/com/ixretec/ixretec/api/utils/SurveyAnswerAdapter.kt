/*
 * Picks the SurveyAnswer subclass from answer_type, else FallbackSurveyAnswer.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.FallbackSurveyAnswer
import com.ixretec.ixretec.api.model.SurveyAnswer

class SurveyAnswerAdapter: PolyTypeAdapter<SurveyAnswer>(
        "answer_type",
        FallbackSurveyAnswer::class.java
)
{}
