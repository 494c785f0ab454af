/*
 * Builds the IssuesApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.IssuesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class IssuesApiProvider {
    public static IssuesApi provideIssuesApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideIssuesApi(retrofit));
    }
}
