/*
 * Returns the Gson from AppModule.instance.provideGson and throws NullPointerException if it is
 * null.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class ApiConfigProvider {
    public static Gson provideApiConfig() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideGson());
    }
}
