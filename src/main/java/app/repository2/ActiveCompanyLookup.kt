/*
 * Suspending function object that returns the company of the given environment.
 */
package app.repository2

import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.FullCompany

class ActiveCompanyLookup : suspend (Environment?) -> FullCompany? {
    override suspend operator fun invoke(activeEnvironment: Environment?): FullCompany? {
        // Null environment gives null.
        return activeEnvironment?.company
    }
}
