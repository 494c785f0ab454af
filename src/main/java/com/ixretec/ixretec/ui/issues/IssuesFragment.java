/*
 * Shows one group's issues both as a scrolling list and as pins on a map, and both are fed from
 * the same adapter items. Observers registered in onViewCreated take issues, the active filter,
 * the community and the account from the view model; each new issues resource refreshes the list
 * and redraws the pins. Filter choices go from the dialog to onFilterApplied and into the view
 * model, and the current filter is mirrored in a bundle so the dialog opens prefilled. The
 * fragment must be created through newInstance, because onViewCreated reads the group id from its
 * arguments.
 */
package com.ixretec.ixretec.ui.issues;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.CommunityEntity;
import com.ixretec.ixretec.api.model.Issue;
import com.ixretec.ixretec.api.model.IssueType;
import com.ixretec.ixretec.api.model.MsgTypeEnum;
import com.ixretec.ixretec.api.model.Point;
import com.ixretec.ixretec.auth.Permissions;
import com.ixretec.ixretec.mvp.Resource;
import com.ixretec.ixretec.ui.help.IssueTourHelp;
import com.ixretec.ixretec.ui.message_write.MessageWriteActivity;
import com.ixretec.ixretec.ui.messages.MessageFragment;
import com.ixretec.ixretec.util.HtmlUtils;
import com.ixretec.ixretec.view.TipView;
import com.chainelsbv.ixretec.cmu.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.IssueClickListener;

import navigation.NavigationController;

import repository.IssueFilter;

import app.ui.view.EndlessScrollListener;

public class IssuesFragment
		extends BaseResourceFragment
		implements IssueFilterDialogFragment.FilterListener, IssueClickListener {

	@BindView(R.id.issue_fab)
	protected FloatingActionButton issueFab;
	@BindView(R.id.issue_tip)
	protected TipView tip;
	@BindView(R.id.issue_view_wrapper)
	protected LinearLayout listWrapper;
	@BindView(R.id.map)
	protected FrameLayout mapSheet;
	@BindView(R.id.toolbar)
	protected Toolbar toolbar;

	/**
	 * Dereferenced in onViewCreated and onIssueClick without a null check, so it has to be set
	 * before the view is created.
	 */
	NavigationController navigator;
	FirebaseAnalytics analytics;


	/**
	 * Null until the async map callback fires; updateMarkers does nothing until then.
	 */
	private GoogleMap googleMap;
	private SupportMapFragment mapFragment;
	/**
	 * Mirrors the view model's current filter under the keys the filter dialog reads. It is
	 * created in onCreate and updated by the filter observer.
	 */
	private Bundle filterArguments;
	/**
	 * Selects the filter item's icon. It is restored from saved state in onViewCreated and saved
	 * in onSaveInstanceState.
	 */
	private boolean mapOpen = false;
	private String activeGroupId;


	/**
	 * Adds a new map fragment into the map container on each call. Once the map is ready it draws
	 * pins for whatever issues the adapter already holds, so the pins appear whether the issues or
	 * the map arrive first.
	 */
	private void initMap() {
		mapFragment = SupportMapFragment.newInstance();
		mapFragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap map) {
				googleMap = map;
				googleMap.setMapType(1);
				updateMarkers();
			}
		});
		getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();


	}

	/**
	 * Redraws every pin from the adapter's current items, skipping issues without a location, and
	 * rebuilds the marker-id-to-issue map used by info window clicks. It runs from both onMapReady
	 * and onResource, and does nothing while the map is not yet ready.
	 */
	private void updateMarkers() {
		if (googleMap != null) {
			googleMap.clear();
			final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
			DateFormat sdf = android.text.format.DateFormat.getDateFormat(getContext());

			final HashMap<String, Issue> markerIssues = new HashMap<>();
			for (Issue issue : ((IssueAdapter) adapter).getItems()) {
				Point location = issue.getLocation();
				if (location != null) {
					double[] coordinates = location.getCoordinates();
					// The point keeps longitude at index 0 and latitude at index 1, while LatLng
					// takes latitude first, hence the swapped order.
					LatLng latLng = new LatLng(coordinates[1], coordinates[0]);

					com.google.android.gms.maps.model.Marker marker = googleMap.addMarker(
							new MarkerOptions()
									.position(latLng)
									.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_48dp))
									.title(issue.getTitle())
									.snippet(issue.getIssueTime() == null ? "" : sdf.format(issue.getIssueTime())));
					boundsBuilder.include(latLng);

					// Marker ids map back to issues so a tapped info window opens the right one.
					markerIssues.put(marker.getId(), issue);
				}
			}
			googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
				@Override
				public void onMapLoaded() {
					// Builder.build throws when no point was included, so the camera only moves
					// when at least one issue had a location.
					if (!markerIssues.isEmpty()) {
						// Converts 50 dp to pixels for the bounds padding; at a density of 2.0
						// this gives 100 px.
						float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
						googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), (int) padding));
					}
				}
			});

			googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				@Override
				public void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
					Issue issue = markerIssues.get(marker.getId());
					if (issue != null) {
						IssuesFragment.this.onIssueClick(issue);
					}
				}
			});
		}
	}

	private void updateFabVisibility(Account account) {
		// The button shows only for accounts allowed to write messages, and show is skipped when
		// it is already visible.
		if (Permissions.canPerform(Permissions.Action.WRITE_MESSAGE, account)) {
			if (!issueFab.isShown()) {
				issueFab.show();
			}

		} else {
			issueFab.hide();
		}
	}

	public static IssuesFragment newInstance(String activeGroupId) {
		IssuesFragment fragment = new IssuesFragment();
		Bundle args = new Bundle();
		// Read back in onViewCreated and passed to the view model as the category filter.
		args.putString("ActiveGroupID", activeGroupId);

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Called by the filter dialog with its chosen values. The view model applies them, and the
	 * filter observer then updates filterArguments.
	 */
	@Override
	public void onFilterApplied(Bundle arguments) {
		((IssueListViewModel) viewModel).restoreFilter(arguments);
	}

	@Override
	protected Class getViewModelClass() {
		return IssueListViewModel.class;
	}

	/**
	 * After the base class handles the resource, the map pins are redrawn to match the adapter
	 * items.
	 */
	@Override
	protected void onResource(Resource<List<Issue>> resource) {
		super.onResource(resource);

		updateMarkers();
	}

	@Override
	protected void onDataBound(Object data) {
		setIssues((List<Issue>) data);
	}

	@Override
	protected IssueAdapter createAdapter() {
		return new IssueAdapter(getActivity(), this);
	}


	/**
	 * Opens the filter dialog only after the issue types load successfully; loading or failed
	 * states open nothing. The dialog receives the types and the current filterArguments, and this
	 * fragment is set as its target so it can report back through onFilterApplied.
	 */
	public void showFilterDialog() {
		// Observe the issue types, the filter dialog needs them
		((IssueListViewModel) viewModel).getIssueTypes().observe(this,
				new Observer<Resource<List<IssueType>>>() {
					@Override
					public void onChanged(Resource<List<IssueType>> statusResource) {
						if(statusResource.status == Resource.Status.SUCCESS) {
							FragmentManager fm = getFragmentManager();
							IssueFilterDialogFragment filterDialogFrag = IssueFilterDialogFragment.newInstance((ArrayList) statusResource.data,
									IssuesFragment.this.filterArguments);
							filterDialogFrag.setTargetFragment(IssuesFragment.this, 300);
							filterDialogFrag.show(fm, "fragment_filter_incidents");
						}
					}
				});
		analytics.logEvent("warnings_open_filter", null);
	}

	protected void setIssues(List<Issue> issues) {
		((IssueAdapter) adapter).setItems(issues);
	}

	/**
	 * Request code 0 matches the one used when starting the message write screen; only a RESULT_OK
	 * reply shows the sent confirmation.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Check which request we're responding to
		if (requestCode == 0) {
			// Make sure the request was successful
			if (resultCode == Activity.RESULT_OK) {
				Snackbar.make(mRecyclerView, R.string.msg_sent, Snackbar.LENGTH_LONG).show();

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		filterArguments = new Bundle();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_main, menu);
		menu.findItem(R.id.action_search).setVisible(false);
		menu.findItem(R.id.action_filter).setVisible(true);

		// The icon switches on mapOpen: a list icon while the map is open, the filter icon
		// otherwise.
		MenuItem item = menu.findItem(R.id.action_filter).setVisible(true);
		if (mapOpen) {
			item.setIcon(R.drawable.sc_view_list);
		} else {
			item.setIcon(R.drawable.sc_filter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_section_issues, container, false);
	}

	@Override
	public void onDestroyView() {
		// Hidden before super.onDestroyView runs, while issueFab still refers to the button.
		issueFab.hide();

		super.onDestroyView();
	}

	@OnClick(R.id.issue_fab)
	public void onNewIssueFabClick() {
		Intent intent = new Intent(getActivity(), MessageWriteActivity.class);
		intent.putExtra("MsgType", MsgTypeEnum.ISSUE);
		// Request code 0 is what onActivityResult checks before showing the sent confirmation.
		startActivityForResult(intent, 0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_filter:
				showFilterDialog();
				return true;
			case R.id.action_refresh:
				onRefresh();
				return true;
			default:
				return false;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "warnings");
		analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

		// The tip is shown unless it is already visible or its help id is stored as true in the
		// tip_help preferences; an absent key counts as not yet seen.
		if (!tip.isShown() && !getContext().getSharedPreferences("tip_help",
				Context.MODE_PRIVATE).getBoolean(tip.getHelpId(), false)) {
			tip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("mapOpen", mapOpen);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// The endless scroll listener triggers loadMore on the view model to fetch further issues.
		mRecyclerView.addOnScrollListener(new EndlessScrollListener(
				(LinearLayoutManager) mRecyclerView.getLayoutManager()) {
			@Override
			public void onLoadMore() {
				((IssueListViewModel) viewModel).loadMore();
			}
		});

		Intent help = new Intent(getActivity(), IssueTourHelp.class);
		tip.setHelpIntent(help);

		if (savedInstanceState != null) {
			mapOpen = savedInstanceState.getBoolean("mapOpen");
		}

		initMap();
		RelativeLayout.LayoutParams paramss = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		paramss.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		paramss.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		// This is 12 dp in pixels, truncated; at a density of 2.5 it is 30.
		int padding = Float.valueOf(12 * getResources().getDisplayMetrics().density).intValue();
		paramss.setMargins(padding, padding, padding, padding);

		activeGroupId = getArguments().getString("ActiveGroupID");

		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.tab_warnings);

		toolbar.setTitle(R.string.tab_warnings);


		// Attached before any issue click can call openMessage on it.
		navigator.attach((AppCompatActivity) getActivity());

		/* Load data to show */
		((IssueListViewModel) viewModel).setCategoryFilter(activeGroupId, savedInstanceState == null);

		// We can now listen to the loaded incidents
		((IssueListViewModel) viewModel).getIssues()
				.observe(getViewLifecycleOwner(), getResourceObserver());

		((IssueListViewModel) viewModel).getFilter().observe(getViewLifecycleOwner(), new Observer<IssueFilter>() {
			@Override
			public void onChanged(IssueFilter issueFilter) {
				// A non-null reporter or author flag is stored as true, and a null one is removed
				// so the dialog sees no entry. A null filter leaves the bundle unchanged.
				if (issueFilter != null) {
					filterArguments.putString("cat", issueFilter.categoryName);
					filterArguments.putSerializable("type", issueFilter.issueType);
					filterArguments.putSerializable("status", issueFilter.status);
					if (issueFilter.reporterIsMe != null) {
						filterArguments.putBoolean("rme", true);
					} else {
						filterArguments.remove("rme");
					}
					if (issueFilter.authorIsMe != null) {
						filterArguments.putBoolean("ame", true);
					} else {
						filterArguments.remove("ame");
					}
				}
			}
		});

		// Prepare the tip text
		((IssueListViewModel) viewModel).getCommunity()
				.observe(getViewLifecycleOwner(), new Observer<CommunityEntity>() {
					@Override
					public void onChanged(CommunityEntity community) {
						// The tip text is filled in only while the tip is visible and the
						// community is known. The community name is HTML-escaped before it goes
						// into the formatted string.
						if (tip.isShown() && community != null) {
							tip.setTipText(getString(R.string.issue_tip,
									HtmlUtils.escape(community.getName())));
						}
					}
				});

		((IssueListViewModel) viewModel).getAccount()
				.observe(getViewLifecycleOwner(), new Observer<Account>() {
					@Override
					public void onChanged(Account account) {
						if (account != null) {
							updateFabVisibility(account);
						}
					}
				});
	}

	@Override
	public void onIssueClick(Issue issue) {
		// Also reached from a map info window through the marker-to-issue map.
		navigator.openMessage(issue.getId(), MessageFragment.Origin.WARNING);
	}

	@Override
	public void onRefresh() {
		((IssueListViewModel) viewModel).refresh();
	}
}
