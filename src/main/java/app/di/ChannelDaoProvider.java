/*
 * Gets the ChannelDao from the IxretecDatabase through AppModule.instance.provideChannelDao and
 * rejects a null result with NullPointerException.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ChannelDao;
import dagger.internal.Preconditions;

public final class ChannelDaoProvider {
    public static ChannelDao provideChannelDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideChannelDao(ixretecDatabase));
    }
}
