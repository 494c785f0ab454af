/*
 * Supplies the AlarmRecipientDao by calling AppModule.instance.provideRecipientsDao with the
 * IxretecDatabase, and throws NullPointerException on a null result.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.AlarmRecipientDao;
import dagger.internal.Preconditions;

public final class AlarmRecipientDaoProvider {
    public static AlarmRecipientDao provideAlarmRecipientDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideRecipientsDao(ixretecDatabase));
    }
}
