/*
 * Models a survey question, required by default, that asks for a turnover amount in a given
 * currency, with an icon name and VAT settings. getIconRes maps the icon name to a drawable and
 * falls back to a default, and validate rejects only a missing answer to a required question.
 */
package com.ixretec.ixretec.api.model

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.chainelsbv.ixretec.cmu.R

import java.util.Currency

import com.google.gson.annotations.SerializedName

class TurnoverField(
    id: String?,
    questionType: SurveyQuestionType,
    question: String,
    explanation: String?,
    typeExplanation: String?,
    isRequired: Boolean = true,
    val currency: Currency,
    val icon: String,
    @SerializedName("including_vat") val includingVAT: Boolean,
    val vat: Int?
) : SurveyQuestion(
    id,
    questionType,
    question,
    explanation,
    typeExplanation,
    isRequired
) {
    @DrawableRes
    fun getIconRes(context: Context): Int {
        // Resource names cannot contain hyphens, so, for example, a prefixed name "ic-shop-bag" is
        // looked up as "ic_shop_bag".
        var id = context.resources.getIdentifier(
            icon.addPrefix("ic-").replace("-", "_"),
            "drawable",
            context.packageName
        )

        // getIdentifier returns 0 when no drawable has that name, so an unknown icon gets the
        // default drawable.
        if (id == 0) {
            id = R.drawable.sc_home
        }

        return id
    }

    @StringRes
    fun validate(answer: MoneyAnswer): Int? {
        // Only a null amount fails, so a zero amount passes, and a question that is not required
        // always passes.
        return if (isRequired && answer.answer == null) {
            R.string.error_required_field
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurnoverField) return false
        if (!super.equals(other)) return false

        if (currency != other.currency) return false
        if (icon != other.icon) return false
        if (includingVAT != other.includingVAT) return false
        if (vat != other.vat) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + includingVAT.hashCode()
        result = 31 * result + (vat?.hashCode() ?: 0)
        return result
    }
}
