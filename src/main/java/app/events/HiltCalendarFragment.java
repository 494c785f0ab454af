/*
 * Connects a fragment to the dependency graph. It lazily creates one FragmentComponentManager, and
 * it wraps the host context so that the fragment's context and layout inflater resolve against the
 * fragment's component. Both onAttach overloads set up the wrapped context and then call inject.
 * The injected flag limits injection of the CalendarFragment subclass to the first attach.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's factory, and the
 * subclass's viewModels() delegate uses that factory.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCalendarFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * The wrapper is built from the real host context when it is first needed, and it is kept
     * afterwards. onAttach(Activity) checks it against any later activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * volatile together with componentManagerLock forms double-checked locking, so concurrent
     * calls to componentManager() still create only one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltCalendarFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    HiltCalendarFragment() {
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * This is an overridable factory method. componentManager() calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach and on a re-attach to the same activity. A wrapper
        // that belongs to a different activity fails with an IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The flag is set before injecting, so a second call does nothing, even if the first injection
     * threw. The cast requires this to be a CalendarFragment.
     */
    protected void inject(){
        if (!injected) {
            injected = true;
            ((CalendarFragmentInjector) generatedComponent()).injectCalendarFragment((CalendarFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped so that views this fragment inflates get a context tied to its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext(){
        // This returns null only while the fragment is detached and no wrapper exists yet. Once a
        // wrapper exists, it is returned even after detach.
        if (super.getContext() == null && contextWrapper == null){
            return null;
        }
        initializeComponentContext();
        return contextWrapper;

    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
