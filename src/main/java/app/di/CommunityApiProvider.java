package app.di;

import com.ixretec.ixretec.api.services.CommunityApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class CommunityApiProvider implements ProviderFactory {
    public static CommunityApi provideCommunityApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideCommunityApi(retrofit));
    }
}
