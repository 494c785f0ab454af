package app.di;

import com.ixretec.ixretec.api.services.DiscountsApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class DiscountsApiProvider implements ProviderFactory {
    public static DiscountsApi provideDiscountsApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideDiscountsApi(retrofit));
    }
}
