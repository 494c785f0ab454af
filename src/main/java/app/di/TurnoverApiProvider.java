package app.di;

import com.ixretec.ixretec.api.services.TurnoverApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class TurnoverApiProvider implements ProviderFactory {
    public static TurnoverApi provideTurnoverApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(TurnoverApiModule.instance.provideTurnoverApi(retrofit));
    }
}
