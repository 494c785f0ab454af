/*
 * Builds the Retrofit that the Api providers here take as input, from the application, the Gson,
 * the OkHttpClient and the AuthProvider via AppModule.instance; a null result throws
 * NullPointerException.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.ixretec.ixretec.auth.AuthProvider;

public final class RetrofitProvider {
    public static Retrofit provideRetrofit(Application application, Gson gson, OkHttpClient okHttpClient, AuthProvider authProvider) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideRetrofit(application, gson, okHttpClient, authProvider));
    }
}
