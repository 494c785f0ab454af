/*
 * Supplies the ResourceDaoBase by calling AppModule.instance.provideFilesDao with the
 * IxretecDatabase, and throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ResourceDaoBase;
import dagger.internal.Preconditions;

public final class ResourceDaoBaseProvider {
    public static ResourceDaoBase provideResourceDaoBase(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideFilesDao(ixretecDatabase));
    }
}
