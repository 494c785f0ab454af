package app.di;

import com.ixretec.ixretec.api.services.RequestFormsApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class RequestFormsApiProvider implements ProviderFactory {
    public static RequestFormsApi provideRequestFormsApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(RequestFormsApiModule.instance.provideRequestFormsApi(retrofit));
    }
}
