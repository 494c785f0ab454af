package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.IssueDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class IssueDaoProvider implements ProviderFactory {
    public static IssueDao provideIssueDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideIssuesDao(ixretecDatabase));
    }
}
