/*
 * Builds the CommunityApi from the shared Retrofit through AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.CommunityApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class CommunityApiProvider {
    public static CommunityApi provideCommunityApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideCommunityApi(retrofit));
    }
}
