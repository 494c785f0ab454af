/*
 * Creates the OauthService from the application, the Gson and the OkHttpClient via
 * AppModule.instance, and AuthSessionProvider consumes it; a null result throws
 * NullPointerException.
 */
package app.di;

import android.app.Application;

import com.ixretec.ixretec.auth.oauth.OauthService;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OauthServiceProvider {
    public static OauthService provideOauthService(Application application, Gson gson, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideOauthService(application, gson, okHttpClient));
    }
}
