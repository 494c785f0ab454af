/*
 * A money amount with its currency, its plain value and the API's "formatted_value" text, compared
 * field by field.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Currency

import com.google.gson.annotations.SerializedName

data class MoneyAnswerValue(
    val amount: String?,
    val currency: Currency?,
    @SerializedName("formatted_value") val formattedValue: String?,
    val value: String?
) : Serializable
