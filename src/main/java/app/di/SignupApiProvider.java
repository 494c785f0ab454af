/*
 * Builds the SignupApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.SignupApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SignupApiProvider {
    public static SignupApi provideSignupApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSignupApi(retrofit));
    }
}
