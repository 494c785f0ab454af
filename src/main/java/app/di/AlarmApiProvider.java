package app.di;

import com.ixretec.ixretec.api.services.AlarmApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class AlarmApiProvider implements ProviderFactory {
    public static AlarmApi provideAlarmApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideAlarmApi(retrofit));
    }
}
