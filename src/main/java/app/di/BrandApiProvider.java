/*
 * Builds the BrandApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.BrandApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class BrandApiProvider {
    public static BrandApi provideBrandApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBrandApi(retrofit));
    }
}
