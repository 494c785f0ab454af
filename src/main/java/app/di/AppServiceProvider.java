/*
 * Returns the AuthManager that AppModule.instance.provideAppStorage builds from the application,
 * and throws NullPointerException on null.
 */
package app.di;

import android.app.Application;

import auth.AuthManager;
import dagger.internal.Preconditions;

public final class AppServiceProvider {
    public static AuthManager provideAppService(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppStorage(application));
    }
}
