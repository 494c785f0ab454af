/*
 * Room DAO for cached search results in two tables, company_search_result and
 * account_search_result. Both are written with replace on conflict and paged per communityId in
 * ascending name order. Both delete queries touch only company_search_result, so account results
 * persist until replaced by key. The two default methods are short aliases: clear for the
 * company-table delete and insert for the account-table insert.
 */
package app.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType

@Dao
interface SearchResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCompanyResults(results: List<CompanySearchResult>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccountResults(results: List<AccountSearchResult>)

    @Query("DELETE FROM company_search_result")
    fun clearSearchResults()

    @Query("DELETE FROM company_search_result WHERE type = :type")
    fun clearResultsByType(type: EntityType)

    @Query(
        "SELECT * FROM company_search_result " +
            "WHERE communityId = :communityId ORDER BY name ASC"
    )
    fun companySearchPagingSource(communityId: String): PagingSource<Int, CompanySearchResult>

    @Query(
        "SELECT * FROM account_search_result " +
            "WHERE communityId = :communityId ORDER BY name ASC"
    )
    fun accountSearchPagingSource(communityId: String): PagingSource<Int, AccountSearchResult>

    @Query(
        "SELECT * FROM company_search_result " +
            "WHERE communityId = :communityId AND type = :type ORDER BY name ASC"
    )
    fun companySearchPagingSourceByType(
        communityId: String,
        type: EntityType
    ): PagingSource<Int, CompanySearchResult>

    /**
     * Delegates to clearSearchResults, so only company results are removed.
     */
    fun clear() = clearSearchResults()

    /**
     * Writes to the account table, not the company one.
     */
    fun insert(results: List<AccountSearchResult>) = insertAccountResults(results)
}
