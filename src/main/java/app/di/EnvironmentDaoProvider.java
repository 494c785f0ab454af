package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.EnvironmentDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class EnvironmentDaoProvider implements ProviderFactory {
    public static EnvironmentDao provideEnvironmentDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideEnvironmentDao(ixretecDatabase));
    }
}
