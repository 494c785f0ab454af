/*
 * Connects a list row's views to the adapter's view holder: the constructor resolves the title,
 * time-and-location and status text views and the row's linear layout by id, and stores them in
 * the holder's fields. Unbind releases all four and the target. A null target marks the bindings
 * as already cleared, so a repeated call throws IllegalStateException.
 */
package com.ixretec.ixretec.ui.issues;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chainelsbv.ixretec.cmu.R;

import butterknife.internal.Utils;

public class IssueAdapter$ViewHolder_ViewBinding implements Unbinder {
	private IssueAdapter.ViewHolder target;

	public IssueAdapter$ViewHolder_ViewBinding(IssueAdapter.ViewHolder target, View source) {
		this.target = target;

		target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
		target.textViewTimeLocation = Utils.findRequiredViewAsType(source, R.id.textViewTimeLocation, "field 'textViewTimeLocation'", TextView.class);
		target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
		target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		IssueAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textViewTitle = null;
		target.textViewTimeLocation = null;
		target.textViewStatus = null;
		target.linearLayout = null;
	}
}
