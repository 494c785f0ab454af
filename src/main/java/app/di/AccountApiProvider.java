/*
 * Builds the AccountApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.AccountApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AccountApiProvider {
    public static AccountApi provideAccountApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAccountApi(retrofit));
    }
}
