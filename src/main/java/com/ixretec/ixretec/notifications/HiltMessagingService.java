/*
 * Base for GcmListenerService that connects the Firebase messaging service to Hilt. As in the
 * intent-service base, onCreate injects before calling the parent, and the component manager is
 * created lazily under a lock. This means the auth, token, Gson and notification-builder fields
 * are set before any message callback runs.
 */
package com.ixretec.ixretec.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * This field is volatile so the unlocked null check in componentManager sees a fully built
     * manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltMessagingService() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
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
     * The injected flag keeps a repeated call from injecting twice, and the cast ties this base to
     * GcmListenerService.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((GcmListenerServiceInjector) generatedComponent()).injectGcmListenerService(((GcmListenerService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
