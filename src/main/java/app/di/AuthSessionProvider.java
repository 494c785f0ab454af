/*
 * Builds the OauthRepository from the application and the OauthService via
 * AppModule.instance.provideOauthManager, and throws NullPointerException rather than inject a
 * null result.
 */
package app.di;

import android.app.Application;

import com.ixretec.ixretec.auth.oauth.OauthService;

import dagger.internal.Preconditions;
import app.auth.OauthRepository;

public final class AuthSessionProvider {
    public static OauthRepository provideAuthSession(Application application, OauthService oauthService) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideOauthManager(application, oauthService));
    }
}
