package app.di;

import com.ixretec.ixretec.api.services.MessagesApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class MessagesApiProvider implements ProviderFactory {
    public static MessagesApi provideMessagesApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideMessagesApi(retrofit));
    }
}
