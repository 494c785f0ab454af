/*
 * Supplies the EventDaoBase by calling AppModule.instance.provideEventsDao with the
 * IxretecDatabase, and rejects null with NullPointerException.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.EventDaoBase;
import dagger.internal.Preconditions;

public final class EventDaoBaseProvider {
    public static EventDaoBase provideEventDaoBase(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideEventsDao(ixretecDatabase));
    }
}
