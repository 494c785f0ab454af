/*
 * Converts a search result into a ProfileListItem: Company and Account use their factory methods,
 * accounts get null as the second argument, and any other type throws InvalidObjectException.
 */
package app.repository2

import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.SearchResultHolder
import java.io.InvalidObjectException

internal class SearchResultToProfileItem : suspend (SearchResultHolder<*>) -> ProfileListItem {
    override suspend fun invoke(holder: SearchResultHolder<*>): ProfileListItem {
        return when (holder.obj) {
            is Company -> ProfileListItem.fromCompany(holder.obj as Company)
            is Account -> ProfileListItem.fromAccount(holder.obj as Account, null)
            else -> throw InvalidObjectException("Given search result object is invalid")
        }
    }
}
