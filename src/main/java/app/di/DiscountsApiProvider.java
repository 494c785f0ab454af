/*
 * Builds the DiscountsApi from the shared Retrofit through AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.DiscountsApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DiscountsApiProvider {
    public static DiscountsApi provideDiscountsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideDiscountsApi(retrofit));
    }
}
