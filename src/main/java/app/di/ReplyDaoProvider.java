package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.ReplyDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class ReplyDaoProvider implements ProviderFactory {
    public static ReplyDao provideReplyDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideRepliesDao(ixretecDatabase));
    }
}
