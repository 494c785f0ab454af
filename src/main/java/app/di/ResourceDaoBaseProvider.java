package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ResourceDaoBase;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class ResourceDaoBaseProvider implements ProviderFactory {
    public static ResourceDaoBase provideResourceDaoBase(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideFilesDao(ixretecDatabase));
    }
}
