package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.MemberAccountCache;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class MemberAccountCacheProvider implements ProviderFactory {
    public static MemberAccountCache provideMemberAccountCache(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideAccountMemberDao(ixretecDatabase));
    }
}
