package app.di;

import com.ixretec.ixretec.api.services.FootfallApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class FootfallApiProvider implements ProviderFactory {
    public static FootfallApi provideFootfallApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(FootfallApiModule.instance.provideFootfallApi(retrofit));
    }
}
