package app.di;

import com.ixretec.ixretec.api.services.IssueReportingApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class IssueReportingApiProvider implements ProviderFactory {
    public static IssueReportingApi provideIssueReportingApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideIssueReportingApi(retrofit));
    }
}
