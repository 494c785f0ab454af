package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class SharedPreferencesProvider implements ProviderFactory {
    public static SharedPreferences provideSharedPreferences(Application application) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideSharedPreferences(application));
    }
}
