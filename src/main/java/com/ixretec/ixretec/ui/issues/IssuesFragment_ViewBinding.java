/*
 * Extends the shared recycler fragment binding with the issue screen's views. The parent
 * constructor binds its own fields first, then the floating button, tip, list wrapper, map
 * container and toolbar are resolved into the fragment. The button also gets a debounced click
 * listener that forwards to onNewIssueFabClick. Unbind reverses this, clearing the fields and the
 * listener before handing over to the parent's unbind.
 */
package com.ixretec.ixretec.ui.issues;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.ixretec.ixretec.ui.common.LceRecyclerFragment_ViewBinding;
import com.ixretec.ixretec.view.TipView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class IssuesFragment_ViewBinding extends LceRecyclerFragment_ViewBinding {
	private IssuesFragment target;

	private View fabView;
	public IssuesFragment_ViewBinding(final IssuesFragment target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.issue_fab, "field 'issueFab' and method 'onNewIssueFabClick'");
		target.issueFab = Utils.castView(view, R.id.issue_fab, "field 'issueFab'", FloatingActionButton.class);
		// Kept so that unbind can detach the click listener without looking the view up again.
		fabView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onNewIssueFabClick();
			}
		});
		target.tip = Utils.findRequiredViewAsType(source, R.id.issue_tip, "field 'tip'", TipView.class);
		target.listWrapper = Utils.findRequiredViewAsType(source, R.id.issue_view_wrapper, "field 'listWrapper'", LinearLayout.class);
		target.mapSheet = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapSheet'", FrameLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		IssuesFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.issueFab = null;
		target.tip = null;
		target.listWrapper = null;
		target.mapSheet = null;
		target.toolbar = null;
		fabView.setOnClickListener(null);
		fabView = null;

		// Runs last, so the parent clears its own fields after this class has cleared its own.
		super.unbind();
	}
}
