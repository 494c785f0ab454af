/*
 * Reads the navigation arguments for CreateSubmissionFragment out of a Bundle into a private map
 * and exposes them through typed getters. fromBundle is the only way to build an instance. It
 * requires a non-null formId, stores submissionId as given or as null when absent, and throws
 * IllegalArgumentException when formId is missing or null. equals, hashCode and toString all cover
 * both values, so args read from bundles holding the same formId and submissionId compare equal.
 */
package com.ixretec.ixretec.ui.forms.create;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class CreateSubmissionFragmentArgs implements NavArgs {
	
	//region Properties
	private final HashMap arguments = new HashMap();
	//endregion Properties
	
	//region Constructors
	private CreateSubmissionFragmentArgs() {
	}
	//endregion Constructors
	
	//region Getters
	@SuppressWarnings("unchecked")
	public String getFormId() {
		return (String) arguments.get("formId");
	}
	
	@SuppressWarnings("unchecked")
	public String getSubmissionId() {
		return (String) arguments.get("submissionId");
	}
	//endregion Getters
	
	//region Methods
	@SuppressWarnings("Unchecked")
	public static CreateSubmissionFragmentArgs fromBundle(Bundle bundle) {
		CreateSubmissionFragmentArgs result =
						new CreateSubmissionFragmentArgs();
		// Makes values in the bundle unparcel with this class's loader before any key is read.
		bundle.setClassLoader(CreateSubmissionFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("formId")) {
			String formId;
			formId = bundle.getString("formId");
			if (formId == null) {
				throw new IllegalArgumentException(
								"Argument \"formId\" is marked as non-null but was passed a null value.");
			}
			result.arguments.put("formId", formId);
		} else {
			throw new IllegalArgumentException(
							"Required argument \"formId\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("submissionId")) {
			String submissionId;
			submissionId = bundle.getString("submissionId");
			result.arguments.put("submissionId", submissionId);
		} else {
			// submissionId is optional. A missing key still gets a null entry, so both keys are
			// always present after fromBundle and getSubmissionId returns null.
			result.arguments.put("submissionId", null);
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
		CreateSubmissionFragmentArgs that = (CreateSubmissionFragmentArgs) object;
		if (this.arguments.containsKey("formId") != that.arguments.containsKey("formId")) {
			return false;
		}
		if (getFormId() != null ? !getFormId().equals(that.getFormId()) : that.getFormId() != null) {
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
		// Example: formId "a" (hash 97) and a null submissionId give 31*1+97 = 128, then 31*128+0
		// = 3968.
		result =
						31 * result + (getFormId() != null ? getFormId().hashCode() : 0);
		result =
						31 * result + (getSubmissionId() != null ? getSubmissionId().hashCode() : 0);
		return result;
	}
	
	@SuppressWarnings("Unchecked")
	public String toString() {
		return "CreateSubmissionFragmentArgs{" +
										"formId=" + getFormId() +
										", submissionId=" + getSubmissionId() +
										"}";
	}
	//endregion Methods
}
