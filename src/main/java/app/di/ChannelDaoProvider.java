package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ChannelDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class ChannelDaoProvider implements ProviderFactory {
    public static ChannelDao provideChannelDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideChannelDao(ixretecDatabase));
    }
}
