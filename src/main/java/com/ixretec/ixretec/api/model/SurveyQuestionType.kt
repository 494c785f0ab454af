/*
 * Lists the kinds of survey question, and each constant's value serves both as its Gson name and
 * as its toString output.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class SurveyQuestionType(val value: String) {
    @SerializedName("OpenSurveyQuestion")
    OPENSURVEYQUESTION("OpenSurveyQuestion"),

    @SerializedName("SingleChoiceSurveyQuestion")
    SINGLECHOICESURVEYQUESTION("SingleChoiceSurveyQuestion"),

    @SerializedName("MultiChoiceSurveyQuestion")
    MULTICHOICESURVEYQUESTION("MultiChoiceSurveyQuestion"),

    @SerializedName("UploadSurveyQuestion")
    UPLOADSURVEYQUESTION("UploadSurveyQuestion"),

    @SerializedName("StarSurveyQuestion")
    STARSURVEYQUESTION("StarSurveyQuestion"),

    @SerializedName("MoneyQuestion")
    MONEYQUESTION("MoneyQuestion"),

    @SerializedName("TurnoverField")
    TURNOVERFIELD("TurnoverField"),

    @SerializedName("DateTimeQuestion")
    DATE_TIME_QUESTION("DateTimeQuestion"),

    @SerializedName("DateRangeQuestion")
    DATE_RANGE_QUESTION("DateRangeQuestion"),
    /**
     * Each constant needs its own branch in SurveyAnswer.createInstance, whose when must stay
     * exhaustive. The semicolon ends the constant list before the member below.
     */
    ;

    override fun toString(): String = value
}
