package com.ixretec.ixretec.ui.forms.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for Service Description bottom sheet
 */
public abstract class HiltServiceDescriptionBottomSheetBase extends BottomSheetDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	
	private volatile FragmentComponentManager componentManagerCache;
	private final Object componentManagerLock = new Object();
	// Hilt context wrapper around the host context
	private ContextWrapper contextWrapper;
	private boolean injected = false;
	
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
	
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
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
			((ServiceDescriptionBottomSheetInjector) generatedComponent()).injectServiceDescriptionBottomSheet
							((RequestFormsServiceDescriptionBottomSheet) UnsafeCasts.unsafeCast(this));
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
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
}
