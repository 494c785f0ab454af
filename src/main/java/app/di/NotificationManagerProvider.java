/*
 * Returns the system NotificationManager that AppModule.instance obtains from the application, and
 * throws NullPointerException if it comes back null.
 */
package app.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Preconditions;

public final class NotificationManagerProvider {
    public static NotificationManager provideNotificationManager(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideNotificationManager(application));
    }
}
