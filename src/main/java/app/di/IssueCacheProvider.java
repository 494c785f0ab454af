/*
 * Supplies the IssueCache by calling AppModule.instance.provideIssueReportingDao with the
 * IxretecDatabase, and rejects null with NullPointerException.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.IssueCache;
import dagger.internal.Preconditions;

public final class IssueCacheProvider {
    public static IssueCache provideIssueCache(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideIssueReportingDao(ixretecDatabase));
    }
}
