/*
 * Gets the EnvironmentDao from the IxretecDatabase through
 * AppModule.instance.provideEnvironmentDao and throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.EnvironmentDao;
import dagger.internal.Preconditions;

public final class EnvironmentDaoProvider {
    public static EnvironmentDao provideEnvironmentDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideEnvironmentDao(ixretecDatabase));
    }
}
