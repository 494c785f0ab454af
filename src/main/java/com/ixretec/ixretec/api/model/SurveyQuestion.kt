/*
 * Describes one survey question as an abstract Serializable base that also implements
 * ContentComparable for id and content matching. Gson maps each field by its @SerializedName, and
 * isRequired defaults to true.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class SurveyQuestion(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("question_type")
    val questionType: SurveyQuestionType,
    @SerializedName("question")
    val question: String,
    @SerializedName("explanation")
    val explanation: String? = null,
    @SerializedName("type_explanation")
    val typeExplanation: String? = null,
    @SerializedName("is_required")
    val isRequired: Boolean = true
) : Serializable, ContentComparable {

    override fun areIdsEqual(o: ContentComparable): Boolean {
        // Matches only another SurveyQuestion with the same id; two questions whose ids are both
        // null also match.
        return o is SurveyQuestion && o.id == id
    }

    override fun areContentsEqual(o: ContentComparable): Boolean {
        // Returns true for any argument, so content is never reported as differing.
        return true
    }

    /**
     * typeExplanation and isRequired are not compared, so questions that differ only in those
     * fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyQuestion) return false

        if (id != other.id) return false
        if (questionType != other.questionType) return false
        if (question != other.question) return false
        if (explanation != other.explanation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + questionType.hashCode()
        result = 31 * result + question.hashCode()
        result = 31 * result + (explanation?.hashCode() ?: 0)
        return result
    }

}
