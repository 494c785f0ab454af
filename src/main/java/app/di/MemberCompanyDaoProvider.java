package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.MemberCompanyDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class MemberCompanyDaoProvider implements ProviderFactory {
    public static MemberCompanyDao provideMemberCompanyDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideMembersDao(ixretecDatabase));
    }
}
