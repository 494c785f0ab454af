/*
 * Builds the AlarmApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.AlarmApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AlarmApiProvider {
    public static AlarmApi provideAlarmApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAlarmApi(retrofit));
    }
}
