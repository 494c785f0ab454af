/*
 * Gets the ReplyDao from the IxretecDatabase through AppModule.instance.provideRepliesDao and
 * throws NullPointerException on null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ReplyDao;
import dagger.internal.Preconditions;

public final class ReplyDaoProvider {
    public static ReplyDao provideReplyDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideRepliesDao(ixretecDatabase));
    }
}
