package app.di;

import com.ixretec.ixretec.api.services.CompanyApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class CompanyApiProvider implements ProviderFactory {
    public static CompanyApi provideCompanyApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideCompanyApi(retrofit));
    }
}
