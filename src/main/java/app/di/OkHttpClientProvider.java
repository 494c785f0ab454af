package app.di;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements ProviderFactory {
    public static OkHttpClient provideOkHttpClient() {
        return ProvisionChecks.checkProvided(AppModule.instance.provideOkHttpClient());
    }
}
