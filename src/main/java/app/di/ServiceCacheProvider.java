package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ServiceCache;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class ServiceCacheProvider implements ProviderFactory {
    public static ServiceCache provideServiceCache(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideServiceCache(ixretecDatabase));
    }
}
