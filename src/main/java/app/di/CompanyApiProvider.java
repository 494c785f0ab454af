/*
 * Builds the CompanyApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.CompanyApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class CompanyApiProvider {
    public static CompanyApi provideCompanyApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideCompanyApi(retrofit));
    }
}
