/*
 * Supplies the ServiceCache through AppModule.instance.provideServicesDao with the
 * IxretecDatabase, and throws NullPointerException on a null result.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ServiceCache;
import dagger.internal.Preconditions;

public final class ServiceCacheProvider {
    public static ServiceCache provideServiceCache(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideServicesDao(ixretecDatabase));
    }
}
