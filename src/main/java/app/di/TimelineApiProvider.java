package app.di;

import com.ixretec.ixretec.api.services.TimelineApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class TimelineApiProvider implements ProviderFactory {
    public static TimelineApi provideTimelineApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideTimelineApi(retrofit));
    }
}
