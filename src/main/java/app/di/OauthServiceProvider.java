package app.di;

import android.app.Application;

import com.ixretec.ixretec.auth.oauth.OauthService;

import inject.ProviderFactory;
import json.JsonConverter;
import provision.ProvisionChecks;

import okhttp3.OkHttpClient;

public final class OauthServiceProvider implements ProviderFactory {
    public static OauthService provideOauthService(Application application, JsonConverter jsonConverter, OkHttpClient okHttpClient) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideOauthService(application, jsonConverter, okHttpClient));
    }
}
