package app.di;

import android.app.Application;

import inject.ProviderFactory;
import json.JsonConverter;
import provision.ProvisionChecks;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.ixretec.ixretec.auth.AuthConfig;

public final class RetrofitProvider implements ProviderFactory {
    public static Retrofit provideRetrofit(Application application, JsonConverter jsonConverter, OkHttpClient okHttpClient, AuthConfig authConfig) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideRetrofit(application, jsonConverter, okHttpClient, authConfig));
    }
}
