/*
 * Supplies the SearchResultDao by calling AppModule.instance.provideSearchDao with the
 * IxretecDatabase, and throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.SearchResultDao;
import dagger.internal.Preconditions;

public final class SearchResultDaoProvider {
    public static SearchResultDao provideSearchResultDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSearchDao(ixretecDatabase));
    }
}
