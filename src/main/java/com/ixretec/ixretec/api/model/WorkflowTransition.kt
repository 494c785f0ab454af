/*
 * A workflow transition with a string id and a label, flagged when it changes status.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class WorkflowTransition(
    val id: String,
    val label: String,
    @SerializedName("is_status_change")
    val isStatusChange: Boolean
) : Serializable
