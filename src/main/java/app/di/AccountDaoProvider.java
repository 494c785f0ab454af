/*
 * Gets the AccountDao from the IxretecDatabase through AppModule.instance.provideAccountDao and
 * rejects a null result with NullPointerException.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.AccountDao;
import dagger.internal.Preconditions;

public final class AccountDaoProvider {
    public static AccountDao provideAccountDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAccountDao(ixretecDatabase));
    }
}
