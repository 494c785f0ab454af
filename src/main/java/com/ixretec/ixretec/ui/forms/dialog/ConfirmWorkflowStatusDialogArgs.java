/*
 * Reads the navigation arguments for ConfirmWorkflowStatusDialog out of a Bundle into a private
 * map and exposes them through typed getters. fromBundle is the only way to build an instance. It
 * requires both a non-null workflowTransition and a non-null submissionId, and throws
 * IllegalArgumentException if either is missing or null. workflowTransition is checked first, so a
 * bundle lacking both reports the transition. equals, hashCode and toString cover both values.
 */
package com.ixretec.ixretec.ui.forms.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixretec.ixretec.api.model.WorkflowTransition;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ConfirmWorkflowStatusDialogArgs implements NavArgs {
	
	//region Properties
	private final HashMap arguments = new HashMap();
	//endregion Properties
	
	//region Constructors
	private ConfirmWorkflowStatusDialogArgs() {
	}
	//endregion Constructors
	
	//region Getters
	@SuppressWarnings("unchecked")
	public String getSubmissionId() {
		return (String) arguments.get("submissionId");
	}
	
	@SuppressWarnings("unchecked")
	public WorkflowTransition getWorkflowTransition() {
		return (WorkflowTransition) arguments.get("workflowTransition");
	}
	//endregion Getters
	
	//region Methods
	@SuppressWarnings("Unchecked")
	public static ConfirmWorkflowStatusDialogArgs fromBundle(Bundle bundle) {
		ConfirmWorkflowStatusDialogArgs result = new ConfirmWorkflowStatusDialogArgs();
		// Points the bundle at this class's loader so that a parcelled WorkflowTransition can be
		// recreated when it is read below.
		bundle.setClassLoader(ConfirmWorkflowStatusDialogArgs.class.getClassLoader());
		if (bundle.containsKey("workflowTransition")) {
			WorkflowTransition workflowTransition;
			// The value is fetched with the untyped bundle.get and cast, which needs
			// WorkflowTransition to be Parcelable or Serializable. Otherwise
			// UnsupportedOperationException is thrown before the null check is reached.
			if (Parcelable.class.isAssignableFrom(WorkflowTransition.class) ||
							Serializable.class.isAssignableFrom(WorkflowTransition.class)) {
				workflowTransition =
								(WorkflowTransition) bundle.get("workflowTransition");
			} else {
				throw new UnsupportedOperationException(WorkflowTransition.class.getName() +
																																" must implement Parcelable or Serializable or must be an Enum.");
			}
			if (workflowTransition == null) {
				throw new IllegalArgumentException(
								"Argument \"workflowTransition\" is marked as non-null but was passed a null value.");
			}
			result.arguments.put("workflowTransition", workflowTransition);
		} else {
			throw new IllegalArgumentException(
							"Required argument \"workflowTransition\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("submissionId")) {
			String submissionId;
			submissionId = bundle.getString("submissionId");
			if (submissionId == null) {
				throw new IllegalArgumentException(
								"Argument \"submissionId\" is marked as non-null but was passed a null value.");
			}
			result.arguments.put("submissionId", submissionId);
		} else {
			throw new IllegalArgumentException(
							"Required argument \"submissionId\" is missing and does not have an android:defaultValue");
		}
		return result;
	}
	
	@SuppressWarnings("Unchecked")
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ConfirmWorkflowStatusDialogArgs that = (ConfirmWorkflowStatusDialogArgs) object;
		// Instances from fromBundle always hold both keys, so in practice equality rests on the
		// two value comparisons.
		if (this.arguments.containsKey("workflowTransition")
						!= that.arguments.containsKey("workflowTransition")) {
			return false;
		}
		if (getWorkflowTransition() != null ? !getWorkflowTransition().equals(that.getWorkflowTransition())
						: that.getWorkflowTransition() != null) {
			return false;
		}
		if (this.arguments.containsKey("submissionId")
						!= that.arguments.containsKey("submissionId")) {
			return false;
		}
		if (getSubmissionId() != null ? !getSubmissionId().equals(that.getSubmissionId())
						: that.getSubmissionId() != null) {
			return false;
		}
		return true;
	}
	
	@SuppressWarnings("Unchecked")
	public int hashCode() {
		int result = 1;
		// Example: a transition hashing to 5 and submissionId "s" (hash 115) give 31*1+5 = 36,
		// then 31*36+115 = 1231.
		result =
						31 * result + (getWorkflowTransition() != null ? getWorkflowTransition().hashCode()
										: 0);
		result =
						31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
		return result;
	}
	
	@SuppressWarnings("Unchecked")
	public String toString() {
		return "ConfirmWorkflowStatusDialogArgs{" +
										"workflowTransition=" + getWorkflowTransition() +
										", submissionId=" + getSubmissionId() +
										"}";
	}
	//endregion Methods
}
