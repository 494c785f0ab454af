package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.BaseSignupRequestDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class BaseSignupRequestDaoProvider implements ProviderFactory {
    public static BaseSignupRequestDao provideBaseSignupRequestDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideSignupRequestDao(ixretecDatabase));
    }
}
