package app.di;

import com.ixretec.ixretec.api.services.SignupApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class SignupApiProvider implements ProviderFactory {
    public static SignupApi provideSignupApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideSignupApi(retrofit));
    }
}
