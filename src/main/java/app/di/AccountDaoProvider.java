package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.AccountDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class AccountDaoProvider implements ProviderFactory {
    public static AccountDao provideAccountDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideAccountDao(ixretecDatabase));
    }
}
