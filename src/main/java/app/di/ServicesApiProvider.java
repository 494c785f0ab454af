/*
 * Builds the ServicesApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.ServicesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServicesApiProvider {
    public static ServicesApi provideServicesApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideServicesApi(retrofit));
    }
}
