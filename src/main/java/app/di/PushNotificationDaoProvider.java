package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.PushNotificationDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class PushNotificationDaoProvider implements ProviderFactory {
    public static PushNotificationDao providePushNotificationDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.providePlatformNotificationDao(ixretecDatabase));
    }
}
