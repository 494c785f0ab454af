/*
 * Wraps one survey submission request in a single value object, with no logic of its own.
 */
package com.ixretec.ixretec.api.model

data class TurnoverReportSubmission (
    val submission: SurveySubmissionRequest
    )
