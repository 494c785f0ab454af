/*
 * Supplies the CompleteMessageDao by calling AppModule.instance.provideMessagesDao with the
 * IxretecDatabase, and throws NullPointerException on a null result.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.CompleteMessageDao;
import dagger.internal.Preconditions;

public final class CompleteMessageDaoProvider {
    public static CompleteMessageDao provideCompleteMessageDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideMessagesDao(ixretecDatabase));
    }
}
