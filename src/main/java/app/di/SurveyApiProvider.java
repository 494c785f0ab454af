/*
 * Builds the SurveyApi from the shared Retrofit via AppModule.instance and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.api.services.SurveyApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SurveyApiProvider {
    public static SurveyApi provideSurveyApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSurveyApi(retrofit));
    }
}
