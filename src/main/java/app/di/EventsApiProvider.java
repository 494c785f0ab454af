/*
 * Builds the EventsApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.EventsApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class EventsApiProvider {
    public static EventsApi provideEventsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideEventsApi(retrofit));
    }
}
