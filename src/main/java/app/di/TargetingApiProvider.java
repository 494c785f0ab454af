/*
 * Builds the TargetingApi from the shared Retrofit through AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.TargetingApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TargetingApiProvider {
    public static TargetingApi provideTargetingApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTargetingApi(retrofit));
    }
}
