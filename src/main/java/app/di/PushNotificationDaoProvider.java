/*
 * Supplies the PushNotificationDao by calling AppModule.instance.providePlatformNotificationDao
 * with the IxretecDatabase, and rejects a null result with NullPointerException.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.PushNotificationDao;
import dagger.internal.Preconditions;

public final class PushNotificationDaoProvider {
    public static PushNotificationDao providePushNotificationDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.providePlatformNotificationDao(ixretecDatabase));
    }
}
