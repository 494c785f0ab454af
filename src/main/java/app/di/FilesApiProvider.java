package app.di;

import com.ixretec.ixretec.api.services.FilesApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class FilesApiProvider implements ProviderFactory {
    public static FilesApi provideFilesApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideFilesApi(retrofit));
    }
}
