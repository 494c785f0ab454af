/*
 * Supplies the NotificationDao through AppModule.instance.provideNotificationsDao with the
 * IxretecDatabase, and throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.NotificationDao;
import dagger.internal.Preconditions;

public final class NotificationDaoProvider {
    public static NotificationDao provideNotificationDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideNotificationsDao(ixretecDatabase));
    }
}
