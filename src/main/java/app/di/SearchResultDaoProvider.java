package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.SearchResultDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class SearchResultDaoProvider implements ProviderFactory {
    public static SearchResultDao provideSearchResultDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideSearchDao(ixretecDatabase));
    }
}
