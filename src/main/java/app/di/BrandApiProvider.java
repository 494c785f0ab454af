package app.di;

import com.ixretec.ixretec.api.services.BrandApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class BrandApiProvider implements ProviderFactory {
    public static BrandApi provideBrandApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideBrandApi(retrofit));
    }
}
