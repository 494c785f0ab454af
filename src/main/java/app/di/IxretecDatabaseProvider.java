/*
 * Creates the IxretecDatabase from the application via AppModule.instance, and every Dao and cache
 * provider here takes it as input.
 */
package app.di;

import android.app.Application;

import com.ixretec.ixretec.db.IxretecDatabase;

import dagger.internal.Preconditions;

public final class IxretecDatabaseProvider {
    public static IxretecDatabase provideIxretecDatabase(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideDatabase(application));
    }
}
