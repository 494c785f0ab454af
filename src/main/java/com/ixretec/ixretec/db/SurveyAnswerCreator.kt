/*
 * Pairs an id with the company and account behind a survey answer, and is kept intact by code
 * shrinking.
 */
package com.ixretec.ixretec.db

import androidx.annotation.Keep

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company

@Keep
data class SurveyAnswerCreator(
    var id: String,
    var company: Company,
    var account: Account
)
