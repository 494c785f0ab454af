/*
 * Gets the IssueDao from the IxretecDatabase via AppModule.instance.provideIssuesDao and throws
 * NullPointerException on null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.IssueDao;
import dagger.internal.Preconditions;

public final class IssueDaoProvider {
    public static IssueDao provideIssueDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideIssuesDao(ixretecDatabase));
    }
}
