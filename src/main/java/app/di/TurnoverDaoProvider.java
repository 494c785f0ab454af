/*
 * Gets the TurnoverDao from the IxretecDatabase through AppModule.instance.provideTurnoverDao and
 * throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.TurnoverDao;
import dagger.internal.Preconditions;

public final class TurnoverDaoProvider {
    public static TurnoverDao provideTurnoverDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTurnoverDao(ixretecDatabase));
    }
}
