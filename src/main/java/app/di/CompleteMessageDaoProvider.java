package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.CompleteMessageDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class CompleteMessageDaoProvider implements ProviderFactory {
    public static CompleteMessageDao provideCompleteMessageDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideMessagesDao(ixretecDatabase));
    }
}
