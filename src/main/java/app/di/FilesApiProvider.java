/*
 * Builds the FilesApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.FilesApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FilesApiProvider {
    public static FilesApi provideFilesApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideFilesApi(retrofit));
    }
}
