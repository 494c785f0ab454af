package app.di;

import com.ixretec.ixretec.api.services.TargetingApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class TargetingApiProvider implements ProviderFactory {
    public static TargetingApi provideTargetingApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideTargetingApi(retrofit));
    }
}
