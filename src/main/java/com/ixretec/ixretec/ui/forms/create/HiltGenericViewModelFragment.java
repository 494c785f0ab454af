package com.ixretec.ixretec.ui.forms.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base class for HILT view model fragments
 *
 * @param <VM> View model
 */
public abstract class HiltGenericViewModelFragment<VM extends ViewModel>
    extends ui.form.BaseFormStepFragment<VM>
    implements GeneratedComponentManagerHolder {
	
	//region Properties
	// The cached componentManager
	private volatile FragmentComponentManager componentManagerCache;
	// Lock for getting cached componentManager
	private final Object componentManagerLock = new Object();
	// Hilt context wrapper around the host context
	private ContextWrapper contextWrapper;
	private boolean injected;
	//endregion Properties
	
	//region Constructors
	HiltGenericViewModelFragment(int viewModelId, int layoutId) {
		super(viewModelId, layoutId);
		injected = false;
	}
	//endregion Constructors
	
	//region Methods
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
	
	private void initializeComponentContext() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}
	
	/**
	 * This is the component manager. It will be created if needed.
	 */
	public final FragmentComponentManager componentManager() {
		if (componentManagerCache == null) {
			synchronized (componentManagerLock) {
				if (componentManagerCache == null) {
					componentManagerCache = createComponentManager();
				}
			}
		}
		return componentManagerCache;
	}
	
	/**
	 * Creates a new component manager.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}
	
	/**
	 * Returns the Hilt context wrapper, or null when the fragment has no context.
	 *
	 * @return the Hilt context wrapper, or null when the fragment has no context.
	 */
	@Override
	public Context getContext() {
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}
		initializeComponentContext();
		return contextWrapper;
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	/**
	 * This inject() method is called in onAttach() and is internal to the base class.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((BaseFragmentInjector) generatedComponent()).injectFragment((ConfirmStepFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}
	
	//region Lifecycle onAttach
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Initialize the context and the context component
		initializeComponentContext();
		// Inject if needed
		inject();
	}
	
	/**
	 * onAttach deprecated
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		// Initialize the context and the context component
		initializeComponentContext();
		// Inject if needed
		inject();
	}
	//endregion Lifecycle
	
	//region Lifecycle implementation for BaseFragment
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
	}
	//endregion Lifecycle
	//endregion Methods
}
