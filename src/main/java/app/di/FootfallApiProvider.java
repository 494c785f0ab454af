/*
 * Builds the FootfallApi from Retrofit through FootfallApiModule.instance rather than AppModule,
 * and throws NullPointerException on a null result.
 */
package app.di;

import com.ixretec.ixretec.api.services.FootfallApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FootfallApiProvider {
    public static FootfallApi provideFootfallApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(FootfallApiModule.instance.provideFootfallApi(retrofit));
    }
}
