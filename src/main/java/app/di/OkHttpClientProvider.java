/*
 * Gets the OkHttpClient from AppModule.instance with no inputs, and throws NullPointerException if
 * it is null.
 */
package app.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
    public static OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideOkHttpClient());
    }
}
