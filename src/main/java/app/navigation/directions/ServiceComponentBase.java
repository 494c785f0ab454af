package app.navigation.directions;

import com.ixretec.ixretec.auth.IxretecAuthenticatorServiceInjector;
import com.ixretec.ixretec.notifications.DeleteNotificationIntentInjector;
import com.ixretec.ixretec.notifications.GcmListenerServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component as Hilt's runtime sees it: the injection of the app's services.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
        GcmListenerServiceInjector, DeleteNotificationIntentInjector, IxretecAuthenticatorServiceInjector {
}
