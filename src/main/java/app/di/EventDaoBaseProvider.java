package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.EventDaoBase;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class EventDaoBaseProvider implements ProviderFactory {
    public static EventDaoBase provideEventDaoBase(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideEventsDao(ixretecDatabase));
    }
}
