package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.TurnoverDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class TurnoverDaoProvider implements ProviderFactory {
    public static TurnoverDao provideTurnoverDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideTurnoverDao(ixretecDatabase));
    }
}
