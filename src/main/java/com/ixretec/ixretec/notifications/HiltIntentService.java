/*
 * Base for DeleteNotificationIntent that connects the service to Hilt. onCreate first injects the
 * subclass through the component that componentManager creates lazily, and only then runs the
 * normal IntentService start-up. As a result, injected fields are already set when onHandleIntent
 * runs on the worker thread.
 */
package com.ixretec.ixretec.notifications;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

abstract class HiltIntentService extends IntentService implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * lock makes sure only one manager is ever built.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice if inject is called again.
     */
    private boolean injected = false;

    /**
     * @param name Used to name the worker thread, important only for debugging,
     */
    HiltIntentService(String name) {
        super(name);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection must come before super.onCreate so that fields are set before any work can
        // start.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    /**
     * The cast assumes every subclass is a DeleteNotificationIntent; any other subclass would fail
     * here.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((DeleteNotificationIntentInjector) generatedComponent()).injectDeleteNotificationIntent(((DeleteNotificationIntent) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
