/*
 * Supplies the BaseSignupRequestDao through AppModule.instance.provideSignupRequestDao with the
 * IxretecDatabase, and throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.BaseSignupRequestDao;
import dagger.internal.Preconditions;

public final class BaseSignupRequestDaoProvider {
    public static BaseSignupRequestDao provideBaseSignupRequestDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSignupRequestDao(ixretecDatabase));
    }
}
