/*
 * Routes the incident list's data: each resource passes through onResource, which hands it to the
 * observer that createResourceObserver builds once, and loaded lists reach bindData, which
 * forwards them to onDataBound. It also holds the fragment's Hilt component and injects the
 * fragment on attach.
 */
package com.ixretec.ixretec.ui.issues;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixretec.ixretec.api.model.Issue;
import com.ixretec.ixretec.mvp.Resource;
import com.ixretec.ixretec.ui.common.LceRecyclerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.List;

/**
 * Hilt base of the old-style incident list ([IssuesFragment]): a loading/content/error list whose loaded data is
 * handed to {@link #onDataBound}, each resource passing {@link #onResource} first.
 */
public abstract class BaseResourceFragment
		extends LceRecyclerFragment<IssueAdapter, IssueListViewModel, List<Issue>> implements GeneratedComponentManagerHolder {
	/**
	 * Built once per instance, so every resource is handled by the same observer.
	 */
	private final Observer<Resource<List<Issue>>> lceObserver = createResourceObserver();
	private FragmentComponentManager componentManager;

	protected Observer<Resource<List<Issue>>> getResourceObserver() {
		return this::onResource;
	}

	protected void onResource(Resource<List<Issue>> resource) {
		lceObserver.onChanged(resource);
	}

	protected abstract void onDataBound(Object data);

	@Override
	protected void bindData(List<Issue> data) {
		onDataBound(data);
	}

	@Override
	public FragmentComponentManager componentManager() {
		// Created on first use; later calls reuse it.
		if (componentManager == null) {
			componentManager = new FragmentComponentManager(this);
		}
		return componentManager;
	}

	@Override
	public Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Context context) {
		// After the parent attaches, the casts below assume the fragment is an IssuesFragment and
		// the component implements IssuesFragmentInjector; any other subclass fails with
		// ClassCastException.
		super.onAttach(context);
		((IssuesFragmentInjector) generatedComponent()).injectIssuesFragment((IssuesFragment) this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory with Hilt's, so Hilt view models can be created for this
		// fragment.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
