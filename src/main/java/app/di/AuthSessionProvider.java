package app.di;

import android.app.Application;

import com.ixretec.ixretec.auth.oauth.OauthService;

import inject.ProviderFactory;
import provision.ProvisionChecks;
import session.AuthSession;

public final class AuthSessionProvider implements ProviderFactory {
    public static AuthSession provideAuthSession(Application application, OauthService oauthService) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideOauthManager(application, oauthService));
    }
}
