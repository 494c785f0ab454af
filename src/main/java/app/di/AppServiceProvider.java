package app.di;

import android.app.Application;

import appservice.AuthManager;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class AppServiceProvider implements ProviderFactory {
    public static AuthManager provideAppService(Application application) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideAppStorage(application));
    }
}
