/*
 * Binds the issue content input layout into the write step fragment when constructed and nulls it
 * on unbind. The stored target doubles as a guard, so unbinding a second time throws
 * IllegalStateException instead of silently passing.
 */
package com.ixretec.ixretec.ui.issuereporting.write;

import android.view.View;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public final class WriteStepFragment_ViewBinding implements Unbinder {
	private WriteStepFragment target;

	public WriteStepFragment_ViewBinding(WriteStepFragment target, View source) {
		this.target = target;

		target.issueContentTextView = Utils.findRequiredViewAsType(source, R.id.issue_content, "field 'issueContentTextView'", TextInputLayout.class);
	}

	@Override
	public void unbind() {
		WriteStepFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.issueContentTextView = null;
	}
}
