package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.NotificationDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class NotificationDaoProvider implements ProviderFactory {
    public static NotificationDao provideNotificationDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideNotificationsDao(ixretecDatabase));
    }
}
