/*
 * Returns the SharedPreferences that AppModule.instance opens for the application, and throws
 * NullPointerException if the result is null.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class SharedPreferencesProvider {
    public static SharedPreferences provideSharedPreferences(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSharedPreferences(application));
    }
}
