package com.ixretec.ixretec.ui.issuereporting.write;

import android.view.View;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

import q2.c_2;

public final class UpdateProfileStepFragment_ViewBinding implements Unbinder {
	private UpdateProfileStepFragment target;

	public UpdateProfileStepFragment_ViewBinding(UpdateProfileStepFragment target, View source) {
		this.target = target;

		target.issueReporterFirstName = c_2.c(source, R.id.issue_reporter_first_name, "field 'issueReporterFirstName'", TextInputLayout.class);
		target.issueReporterLastName = c_2.c(source, R.id.issue_reporter_last_name, "field 'issueReporterLastName'", TextInputLayout.class);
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
