package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ChatDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class ChatDaoProvider implements ProviderFactory {
    public static ChatDao provideChatDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideChatDao(ixretecDatabase));
    }
}
