/*
 * Holds the current issue filter in a LiveData and derives the issue list from it: each filter
 * value set makes switchMap ask the repository for a new list source in place of the old one.
 * Account and community data pass straight through from the session repository. setCategoryFilter
 * seeds the filter, and refresh, restoreFilter, loadMore and getIssueTypes then read the filter
 * already held.
 */
package com.ixretec.ixretec.ui.issues;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.CommunityEntity;
import com.ixretec.ixretec.api.model.Issue;
import com.ixretec.ixretec.api.model.IssueType;
import com.ixretec.ixretec.api.model.Status;
import com.ixretec.ixretec.mvp.Resource;

import java.util.List;

import app.repository2.AccountRepository;
import repository.IssueFilter;
import app.repository2.IssueRepository;

public class IssueListViewModel extends AndroidViewModel {
	private IssueRepository repository;
	private AccountRepository session;
	private MutableLiveData<IssueFilter> filterState;
	private LiveData<Resource<List<Issue>>> issuesLiveData;

	public IssueListViewModel(Application application, final IssueRepository repository,
							  AccountRepository session) {
		super(application);
		this.repository = repository;
		this.session = session;

		filterState = new MutableLiveData<>();
		// Because setValue always notifies, setting the same filter object again still produces a
		// fresh repository query.
		issuesLiveData = Transformations.switchMap(filterState, new androidx.arch.core.util.Function<IssueFilter, LiveData<Resource<List<Issue>>>>() {
			@Override
			public LiveData<Resource<List<Issue>>> apply(IssueFilter filter) {
				return repository.getIssues(filter);
			}
		});
	}

	public LiveData<Account> getAccount() {
		return session.getAccountLiveData();
	}

	public LiveData<CommunityEntity> getCommunity() {
		return session.getCommunityLiveData();
	}

	public LiveData<Resource<List<IssueType>>> getIssueTypes() {
		return repository.getIssueTypes(filterState.getValue().category);
	}


	public LiveData<Resource<List<Issue>>> getIssues() {
		return issuesLiveData;
	}

	public LiveData<IssueFilter> getFilter() {
		return filterState;
	}

	/**
	 * The filter is replaced only when a refresh is asked for or none exists yet, so later calls
	 * with refresh false keep the current filter. A new filter carries only the category, which
	 * drops any type, status or reporter settings.
	 */
	public void setCategoryFilter(String category, boolean refresh) {
		if (refresh || filterState.getValue() == null) {
			IssueFilter filter = new IssueFilter();
			filter.category = category;
			filter.refresh = refresh;
			filterState.setValue(filter);
		}
	}

	/**
	 * Pages from the score of the last issue in the current list. The score is written into the
	 * held filter object without setting a new value, so the switchMap source stays the same and
	 * the repository is asked directly.
	 */
	public void loadMore() {
		List<Issue> issues = issuesLiveData.getValue().data;
		IssueFilter filter = filterState.getValue();
		filter.lastScore = issues.get(issues.size() - 1).getScore();
		repository.loadMoreIssues(filter);
	}

	/**
	 * Copies every criterion except lastScore into a new filter, so paging starts again from the
	 * beginning.
	 */
	public void refresh() {
		IssueFilter filter = new IssueFilter();
		IssueFilter current = filterState.getValue();
		filter.category = current.category;
		filter.categoryName = current.categoryName;
		filter.issueType = current.issueType;
		filter.status = current.status;
		filter.reporterIsMe = current.reporterIsMe;
		filter.authorIsMe = current.authorIsMe;
		filter.refresh = true;
		filterState.setValue(filter);
	}

	/**
	 * The category is kept from the current filter, and only the remaining criteria come from the
	 * bundle.
	 */
	public void restoreFilter(Bundle bundle) {
		IssueFilter filter = filterState.getValue();
		filter.categoryName = bundle.getString("cat", null);

		filter.issueType = (IssueType) bundle.getSerializable("type");
		filter.status = (Status.StatusEnum) bundle.getSerializable("status");
		// Presence of the key yields true and absence yields null, so these flags are never
		// restored as false.
		filter.reporterIsMe = bundle.get("rme") == null ? null : true;
		filter.authorIsMe = bundle.get("ame") == null ? null : true;
		filter.refresh = true;
		filterState.setValue(filter);
	}


}
