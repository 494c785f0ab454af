/*
 * Gets the ChatDao from the IxretecDatabase via AppModule.instance.provideChatDao and throws
 * NullPointerException on null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ChatDao;
import dagger.internal.Preconditions;

public final class ChatDaoProvider {
    public static ChatDao provideChatDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideChatDao(ixretecDatabase));
    }
}
