/*
 * Suspending continuation that saves the captured account, then replaces the stored environments
 * with the captured list, through the repository's DAOs.
 */
package app.repository2

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Environment

class UpdateAccountContinuation(private val repository: AccountRepository, private val account: Account, private val environments: List<Environment>) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.accountDao.updateAccount(account)
        repository.environmentDao.replaceEnvironments(environments)
    }
}
