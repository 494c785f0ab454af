package app.di;

import com.ixretec.ixretec.api.services.SurveyApi;

import inject.ProviderFactory;
import provision.ProvisionChecks;

import retrofit2.Retrofit;

public final class SurveyApiProvider implements ProviderFactory {
    public static SurveyApi provideSurveyApi(Retrofit retrofit) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideSurveyApi(retrofit));
    }
}
