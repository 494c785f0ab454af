/*
 * Suspend predicate that keeps only search result holders whose obj is a Company.
 */
package app.repository2

import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.SearchResultHolder

internal class CompanyResultFilter : suspend (SearchResultHolder<*>) -> Boolean {
    override suspend fun invoke(holder: SearchResultHolder<*>): Boolean = holder.obj is Company
}
