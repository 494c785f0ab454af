/*
 * Builds the TimelineApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.TimelineApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TimelineApiProvider {
    public static TimelineApi provideTimelineApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTimelineApi(retrofit));
    }
}
