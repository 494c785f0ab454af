/*
 * Models one answer to a survey question as an abstract Gson-mapped base whose JSON handling is
 * delegated to SurveyAnswerAdapter. createInstance turns a SurveyQuestion into an empty answer of
 * the matching subclass, copying the question type and id, and each subclass supplies its own
 * answerType. AnswerTypeEnum names the answer kinds with the same strings for JSON and toString,
 * and equality covers id, question type, question id and answer type.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.model.SurveyQuestionType.*
import com.ixretec.ixretec.api.utils.SurveyAnswerAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SurveyAnswerAdapter::class)
abstract class SurveyAnswer(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("question_type")
    val questionType: SurveyQuestionType,
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("submission_id")
    val submissionId: String? = null,
    @SerializedName("answer_type")
    val answerType: AnswerTypeEnum
) : Serializable {

    companion object {
        /**
         * Picks the subclass from the question type. The when is an expression over an enum, so it
         * must stay exhaustive, and a new SurveyQuestionType will not compile until it gets a
         * branch here. Every branch reads question.id with !!, so a question without an id throws
         * NullPointerException.
         */
        fun createInstance(question: SurveyQuestion): SurveyAnswer {
            return when (question.questionType) {
                OPENSURVEYQUESTION -> OpenSurveyAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
                SINGLECHOICESURVEYQUESTION -> SingleChoiceSurveyAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
                MULTICHOICESURVEYQUESTION -> MultiChoiceSurveyAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
                UPLOADSURVEYQUESTION -> UploadSurveyAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
                STARSURVEYQUESTION -> RatingSurveyAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
                // Both money question kinds share one answer class, and each keeps its own
                // questionType.
                MONEYQUESTION, TURNOVERFIELD -> MoneyAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
                DATE_TIME_QUESTION -> DateTimeAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
                DATE_RANGE_QUESTION -> DateRangeAnswer(
                    questionType = question.questionType,
                    questionId = question.id!!
                )
            }
        }
    }

    enum class AnswerTypeEnum(val value: String) {
        @SerializedName("OpenSurveyAnswer")
        OPENSURVEYANSWER("OpenSurveyAnswer"),

        @SerializedName("SingleChoiceSurveyAnswer")
        SINGLECHOICESURVEYANSWER("SingleChoiceSurveyAnswer"),

        @SerializedName("MultiChoiceSurveyAnswer")
        MULTICHOICESURVEYANSWER("MultiChoiceSurveyAnswer"),

        @SerializedName("UploadSurveyAnswer")
        UPLOADSURVEYANSWER("UploadSurveyAnswer"),

        @SerializedName("RatingSurveyAnswer")
        RATINGSURVEYANSWER("RatingSurveyAnswer"),

        @SerializedName("MoneyAnswer")
        MONEYANSWER("MoneyAnswer"),

        @SerializedName("DateTimeAnswer")
        DATE_TIME_ANSWER("DateTimeAnswer"),

        @SerializedName("DateRangeAnswer")
        DATE_RANGE_ANSWER("DateRangeAnswer");

        override fun toString(): String = value
    }

    /**
     * submissionId is left out, so an answer compares equal before and after it is attached to a
     * submission. Two answers with null ids match when the other three fields do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyAnswer) return false

        if (id != other.id) return false
        if (questionType != other.questionType) return false
        if (questionId != other.questionId) return false
        if (answerType != other.answerType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0, which matches how equals treats two null ids as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + questionType.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + answerType.hashCode()
        return result
    }

}
