/*
 * Gson-mapped model of one submitted request form, linking the form, its answers, workflow status,
 * transitions, approval flow and the submitting and filling-in accounts and companies. Identity
 * rests on id alone, while the content check also delegates to RequestForm.areContentsEqual, so a
 * change in the form's cover image, name, icon or summary marks the submission as changed.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable
import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class RequestSubmission(
    val id: String,
    @SerializedName("community_id")
    val communityId: String,
    @SerializedName("service_id")
    val serviceId: String,
    @SerializedName("request_form")
    val requestForm: RequestForm,
    @SerializedName("submission_number")
    val submissionNumber: Int,
    @SerializedName("submission_prefix")
    val submissionPrefix: String,
    @SerializedName("submission_prefix_number")
    val submissionPrefixNumber: String,
    @SerializedName("submission_answers")
    val submissionAnswers: List<SurveyAnswer>? = emptyList(),
    val status: WorkflowStatus,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("from_account")
    val account: Account,
    @SerializedName("from_entity")
    val company: Company,
    @SerializedName("filled_in_by_account")
    val filledInByAccount: Account?,
    @SerializedName("filled_in_by_entity")
    val filledInByCompany: Company?,
    @SerializedName("permissions")
    val permissions: List<String> = emptyList(),
    val transitions: List<WorkflowTransition> = emptyList(),
    @SerializedName("is_assigned")
    val isAssigned: Boolean,
    @SerializedName("approval_flow")
    val approvalFlow: List<WorkflowSubjectApprovalStep>? = null,
    var isMySubmission: Boolean = true
) : Serializable, ContentComparable {

    /**
     * Any other ContentComparable type, even a RequestForm with the same id, never matches here.
     */
    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is RequestSubmission && o.id == this.id
    }

    /**
     * Answers, dates, accounts, approval flow and isMySubmission are not compared; transitions use
     * list equality, so both order and each element's equals matter.
     */
    override fun areContentsEqual(o: ContentComparable): Boolean {
        return o is RequestSubmission &&
                o.id == this.id &&
                o.requestForm.areContentsEqual(this.requestForm) &&
                o.status == this.status &&
                o.transitions == this.transitions &&
                o.submissionPrefixNumber == this.submissionPrefixNumber
    }
}
