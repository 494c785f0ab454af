/*
 * Builds the RequestFormsApi from Retrofit through RequestFormsApiModule.instance rather than
 * AppModule, and throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.RequestFormsApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RequestFormsApiProvider {
    public static RequestFormsApi provideRequestFormsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RequestFormsApiModule.instance.provideRequestFormsApi(retrofit));
    }
}
