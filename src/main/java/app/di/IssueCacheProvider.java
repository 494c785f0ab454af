package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.IssueCache;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class IssueCacheProvider implements ProviderFactory {
    public static IssueCache provideIssueCache(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideIssueReportingDao(ixretecDatabase));
    }
}
