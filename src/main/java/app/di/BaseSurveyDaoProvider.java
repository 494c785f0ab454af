package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.BaseSurveyDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class BaseSurveyDaoProvider implements ProviderFactory {
    public static BaseSurveyDao provideBaseSurveyDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideSurveyDao(ixretecDatabase));
    }
}
