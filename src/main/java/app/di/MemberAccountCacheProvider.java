/*
 * Supplies the MemberAccountCache by calling AppModule.instance.provideAccountMemberDao with the
 * IxretecDatabase, and throws NullPointerException on a null result.
 */
package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.MemberAccountCache;
import dagger.internal.Preconditions;

public final class MemberAccountCacheProvider {
    public static MemberAccountCache provideMemberAccountCache(IxretecDatabase ixretecDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAccountMemberDao(ixretecDatabase));
    }
}
