package app.di;

import com.ixretec.ixretec.api.services.ServicesApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class ServicesApiProvider implements ProviderFactory {
    public static ServicesApi provideServicesApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideServicesApi(retrofit));
    }
}
