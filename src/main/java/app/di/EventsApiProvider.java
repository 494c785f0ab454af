package app.di;

import com.ixretec.ixretec.api.services.EventsApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class EventsApiProvider implements ProviderFactory {
    public static EventsApi provideEventsApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideEventsApi(retrofit));
    }
}
