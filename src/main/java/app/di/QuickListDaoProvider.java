package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.QuickListDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class QuickListDaoProvider implements ProviderFactory {
    public static QuickListDao provideQuickListDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideQuicklistDao(ixretecDatabase));
    }
}
