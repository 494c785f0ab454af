/*
 * Loads pages of member search results from the community API for the Paging library, calling the
 * logged-in or logged-out endpoint depending on the query. Each page merges companies, households
 * and accounts into one list sorted by descending score. The next page number is read from the
 * "page" parameter of the next URL in the Link header, pages have no previous key, and any
 * exception becomes an error result.
 */
package app.repository2

import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.api.utils.PageLinks

class MembersPagingSource(
        private val communityApi: CommunityApi,
        private val query: MembersRepository.MemberListQuery
) : PagingSource<Int, SearchResultHolder<*>>() {

    // Orders results by descending score.
    class ScoreComparator : Comparator<SearchResultHolder<*>> {
        /**
         * Passing o2 first reverses natural order, so a score of 9 sorts before 3; compareValues
         * treats null as lowest, so null scores end up last.
         */
        override fun compare(
                o1: SearchResultHolder<*>,
                o2: SearchResultHolder<*>
        ) = compareValues(o2.score, o1.score)
    }

    override fun getRefreshKey(state: PagingState<Int, SearchResultHolder<*>>): Int? {
        // Pages carry no previous key: refresh from the first page.
        return null
    }


    override suspend fun load(
            params: LoadParams<Int>
    ): LoadResult<Int, SearchResultHolder<*>> {
        // Start refresh at page 1 if undefined.
        return try {
            // On the first load the key is null, so page 1 is requested with loadSize as the page
            // size.
            val response =
                if (query.loggedIn) {
                    communityApi.searchMembers(
                            query.communityId,
                            query.query ?: mapOf(),
                            params.key ?: 1,
                            params.loadSize,
                            query.type.toString(),
                            query.include
                    )
                } else {
                    communityApi.searchMembersLoggedOut(
                            query.communityId,
                            query.query ?: mapOf(),
                            params.key ?: 1,
                            params.loadSize,
                            query.type.toString(),
                            query.include
                    )
                }

            // Map into our result elements.
            val data = if (response.isSuccessful) {
                // A successful response with a null body makes the !! throw, which is caught below
                // and reported as an error.
                response.body()?.run {
                    val list = mutableListOf<SearchResultHolder<*>>()
                    list.addAll(companies)
                    list.addAll(households)
                    list.addAll(accounts)
                    if (list.size > 1) {
                        list.sortWith(ScoreComparator())
                    }
                    list
                }!!
            } else {
                // A failed HTTP response gives an empty page, not an error, and the next key still
                // comes from its headers.
                listOf<SearchResultHolder<*>>()
            }

            // Check link header for next.
            val nextUrl = PageLinks(response.headers()["Link"]).next
            // A next URL without a page parameter gives a null key, which ends paging; a
            // non-numeric page throws and is caught below.
            val nextKey = nextUrl?.let { Uri.parse(it).getQueryParameter("page")?.toInt() }

            LoadResult.Page(data, null, nextKey)
        } catch (e: Exception) {
            // Report any failure as an error result.
            LoadResult.Error(e)
        }
    }
}
