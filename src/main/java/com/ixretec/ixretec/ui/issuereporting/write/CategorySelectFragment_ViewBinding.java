/*
 * Binds the category selector layout from an inflated view into the fragment's categorySelect
 * field, and clears it again on unbind. The constructor must run first, and a second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package com.ixretec.ixretec.ui.issuereporting.write;

import android.view.View;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public final class CategorySelectFragment_ViewBinding implements Unbinder {
	private CategorySelectFragment target;

	public CategorySelectFragment_ViewBinding(CategorySelectFragment target, View source) {
		this.target = target;

		target.categorySelect = Utils.findRequiredViewAsType(source, R.id.select_category, "field 'categorySelect'", TextInputLayout.class);
	}

	@Override
	public void unbind() {
		CategorySelectFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.categorySelect = null;
	}
}
