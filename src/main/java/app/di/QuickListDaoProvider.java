/*
 * Gets the QuickListDao from the IxretecDatabase via AppModule.instance.provideQuicklistDao and
 * throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.QuickListDao;
import dagger.internal.Preconditions;

public final class QuickListDaoProvider {
    public static QuickListDao provideQuickListDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideQuicklistDao(ixretecDatabase));
    }
}
