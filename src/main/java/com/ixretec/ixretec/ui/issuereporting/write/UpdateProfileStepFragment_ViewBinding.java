/*
 * Looks up the first and last name input layouts in the inflated view and assigns them to the
 * fragment's two name fields. Unbind nulls both fields and the stored target, so calling unbind
 * twice throws IllegalStateException. Each lookup fails if its id is absent from the layout.
 */
package com.ixretec.ixretec.ui.issuereporting.write;

import android.view.View;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public final class UpdateProfileStepFragment_ViewBinding implements Unbinder {
	private UpdateProfileStepFragment target;

	public UpdateProfileStepFragment_ViewBinding(UpdateProfileStepFragment target, View source) {
		this.target = target;

		target.issueReporterFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'issueReporterFirstName'", TextInputLayout.class);
		target.issueReporterLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'issueReporterLastName'", TextInputLayout.class);
	}

	@Override
	public void unbind() {
		UpdateProfileStepFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.issueReporterFirstName = null;
		target.issueReporterLastName = null;
	}
}
