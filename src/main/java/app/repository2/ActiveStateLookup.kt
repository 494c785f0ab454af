/*
 * Suspending function object that combines an account and an environment into an ActiveState,
 * keeping only the account's id.
 */
package app.repository2

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Environment

class ActiveStateLookup : suspend (Account?, Environment?) -> ActiveState? {
    override suspend operator fun invoke(activeAccountOrNull: Account?, activeEnvironmentOrNull: Environment?): ActiveState? {
        // Either null gives null.
        return if (activeAccountOrNull != null && activeEnvironmentOrNull != null) {
            ActiveState(activeAccountOrNull.id, activeEnvironmentOrNull)
        } else null
    }
}
