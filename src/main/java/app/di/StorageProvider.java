/*
 * Returns the FileDownloader that AppModule.instance.provideAppUtils builds from the application,
 * and throws NullPointerException on null.
 */
package app.di;

import android.app.Application;

import dagger.internal.Preconditions;
import files.FileDownloader;

public final class StorageProvider {
    public static FileDownloader provideStorage(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppUtils(application));
    }
}
