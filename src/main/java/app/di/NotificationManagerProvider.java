package app.di;

import android.app.Application;
import android.app.NotificationManager;

import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class NotificationManagerProvider implements ProviderFactory {
    public static NotificationManager provideNotificationManager(Application application) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideNotificationManager(application));
    }
}
