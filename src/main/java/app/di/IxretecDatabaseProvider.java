package app.di;

import android.app.Application;

import com.ixretec.ixretec.db.IxretecDatabase;

import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class IxretecDatabaseProvider implements ProviderFactory {
    public static IxretecDatabase provideIxretecDatabase(Application application) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideDatabase(application));
    }
}
