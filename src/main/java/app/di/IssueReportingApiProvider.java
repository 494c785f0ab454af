/*
 * Builds the IssueReportingApi from the shared Retrofit through AppModule.instance, and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.IssueReportingApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class IssueReportingApiProvider {
    public static IssueReportingApi provideIssueReportingApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideIssueReportingApi(retrofit));
    }
}
