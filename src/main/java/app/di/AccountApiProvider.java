package app.di;

import com.ixretec.ixretec.api.services.AccountApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class AccountApiProvider implements ProviderFactory {
    public static AccountApi provideAccountApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideAccountApi(retrofit));
    }
}
