/*
 * Wraps one survey submission request in a single serializable payload object.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class CreateRequestSubmission(
    val submission: SurveySubmissionRequest
) : Serializable
