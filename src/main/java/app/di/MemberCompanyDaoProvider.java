/*
 * Supplies the MemberCompanyDao by calling AppModule.instance.provideMembersDao with the
 * IxretecDatabase, and throws NullPointerException if the result is null.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.MemberCompanyDao;
import dagger.internal.Preconditions;

public final class MemberCompanyDaoProvider {
    public static MemberCompanyDao provideMemberCompanyDao(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideMembersDao(ixretecDatabase));
    }
}
