/*
 * Renders a list of Issue items as rows with alternating shading, each showing a title made from
 * the issue type's name and category, an optional coloured status label and a location line. The
 * constructor stores a click callback. onCreateViewHolder inflates each row through the static
 * helper, and onBindViewHolder fills the row and sends taps on it back to that callback with the
 * bound issue.
 */
package com.ixretec.ixretec.ui.issues;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.members.list.BaseListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixretec.ixretec.api.model.Issue;
import com.ixretec.ixretec.util.ApprovalStatusHelper;
import com.chainelsbv.ixretec.cmu.R;

import java.util.Calendar;
import java.util.Locale;

import listener.IssueClickListener;

public class IssueAdapter extends BaseListAdapter<Issue, IssueAdapter.ViewHolder> {
	private IssueClickListener listener;

	public IssueAdapter(Context context, IssueClickListener listener) {
		super(context);
		this.listener = listener;

	}

	/**
	 * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
	 */
	public static ViewHolder inflateViewHolder(int layoutResId, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(layoutResId, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		final Issue issue = getItem(position);

		// Even positions get white and odd positions gray_100, so rows 0, 1, 2 come out white,
		// gray, white.
		if (position % 2 == 0){
			holder.linearLayout.setBackgroundResource(R.color.white);
		}
		else
		{
			holder.linearLayout.setBackgroundResource(R.color.gray_100);
		}

		Locale locale = Locale.getDefault();

		Calendar calendar = Calendar.getInstance();


		// The name and category are joined with " | " and parsed as HTML, so markup inside either
		// value is rendered.
		holder.textViewTitle.setText(Html.fromHtml(
				issue.getType().getName() + " | " + issue.getType().getCategory()));

		// Both branches set visibility, because recycled holders keep whatever state the previous
		// issue left on them.
		if (issue.getType().getStatusEnabled()) {
			holder.textViewStatus.setVisibility(View.VISIBLE);
			holder.textViewStatus.setText(
					ApprovalStatusHelper.getStatusText(context, issue.getStatus()));

			// mutate() gives this row its own drawable state, so recolouring it does not change
			// the shared background of other status labels.
			GradientDrawable bgShape = (GradientDrawable) holder.textViewStatus.getBackground().mutate();

			int color = ApprovalStatusHelper.getStatusColor(context, issue.getStatus());

			bgShape.setColor(color);
			// A 1-pixel border in the fill colour keeps the outline the same colour as the badge.
			bgShape.setStroke(1, color);
			holder.textViewStatus.setBackgroundDrawable(bgShape);
		}
		else {
			holder.textViewStatus.setVisibility(View.GONE);

		}

		if (issue.getLocationString() != null && !issue.getLocationString().isEmpty()){
			holder.textViewTimeLocation.setText(Html.fromHtml(issue.getLocationString()));
		} else {
			// Cleared rather than left alone, so a recycled row does not show the previous issue's
			// location.
			holder.textViewTimeLocation.setText("");
		}
		holder.linearLayout.setId(position);
		holder.linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The captured final issue is the one bound at this position, not whatever the
				// holder shows later.
				listener.onIssueClick(issue);
			}
		});

	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(R.layout.incident_list_view, parent);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.textViewTitle)
		public TextView textViewTitle;
		@BindView(R.id.textViewTimeLocation)
		public TextView textViewTimeLocation;
		@BindView(R.id.textViewStatus)
		public TextView textViewStatus;
		@BindView(R.id.linearLayout)
		public LinearLayout linearLayout;

		public ViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}
}
