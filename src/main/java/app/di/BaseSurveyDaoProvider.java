/*
 * Gets the BaseSurveyDao from the IxretecDatabase via AppModule.instance.provideSurveyDao and
 * rejects null with NullPointerException.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.BaseSurveyDao;
import dagger.internal.Preconditions;

public final class BaseSurveyDaoProvider {
    public static BaseSurveyDao provideBaseSurveyDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSurveyDao(ixretecDatabase));
    }
}
