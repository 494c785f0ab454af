/*
 * Builds the TurnoverApi from Retrofit through TurnoverApiModule.instance rather than AppModule,
 * and throws NullPointerException on a null result.
 */
package app.di;

import com.ixretec.ixretec.api.services.TurnoverApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TurnoverApiProvider {
    public static TurnoverApi provideTurnoverApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(TurnoverApiModule.instance.provideTurnoverApi(retrofit));
    }
}
