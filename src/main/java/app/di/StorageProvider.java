package app.di;

import android.app.Application;

import inject.ProviderFactory;
import provision.ProvisionChecks;
import utils.AppUtils;

public final class StorageProvider implements ProviderFactory {
    public static AppUtils provideStorage(Application application) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideAppUtils(application));
    }
}
