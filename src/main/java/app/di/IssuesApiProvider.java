package app.di;

import com.ixretec.ixretec.api.services.IssuesApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class IssuesApiProvider implements ProviderFactory {
    public static IssuesApi provideIssuesApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideIssuesApi(retrofit));
    }
}
