/*
 * Keeps a growing in-memory list of recipients for one quick list and exposes it as LiveData. The
 * first page is requested when the object is created, and loadMore adds later pages. nextPage,
 * hasMore and isLoading are shared by both paths, so only one request runs at a time. After each
 * response, the Link header's last URL decides whether more pages remain. Each item is tagged with
 * a prefix chosen from targetType.
 */
package app.paging

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.services.TargetingApi
import com.ixretec.ixretec.api.utils.PageLinks
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TargetingRecipientsDataSource(
    private val coroutineScope: CoroutineScope,
    private val targetingApi: TargetingApi,
    private val targetType: String,
    private val quicklist: QuickList
) {
    /**
     * Any targetType other than "company" or "household" gets "quser".
     */
    private val recipientPrefix = if (targetType == "company") {
        "qcompany"
    } else if (targetType == "household") {
        "qhousehold"
    } else {
        "quser"
    }
    private var nextPage: Int = 1
    private var hasMore: Boolean = true
    /**
     * Starts true because init already launches the first request, so loadMore does nothing until
     * it finishes.
     */
    private var isLoading: Boolean = true

    /**
     * Starts as an empty list, so the non-null assertion in loadMore finds a value.
     */
    private val results = MutableLiveData<List<TargetingViewModel.ListItem.TargetItem>>(listOf())
    init {
        coroutineScope.launch {
            val searchResultsResponse = targetingApi.searchTargetingSystemResponse(
                quicklist.communityId,
                targetType,
                quicklist.id,
                page = nextPage,
                include = "image"
            )
            // With no body, nextPage and hasMore stay as they are, so the next loadMore asks for
            // the same page again.
            val searchResults = searchResultsResponse.body() ?: run {
                isLoading = false
                return@launch
            }
            // The first page replaces the list instead of adding to it.
            results.value = searchResults.map {
                TargetingViewModel.ListItem.TargetItem(
                    it.name,
                    it.id,
                    recipientPrefix,
                    it.image,
                    false
                )
            }
            val linkHeader = searchResultsResponse.headers().get("Link")
            val links = PageLinks(linkHeader)
            val lastPage =
                links.last?.let { Uri.parse(it).getQueryParameter("page")?.toInt() }
            // Example: after loading page 3 with a last link of page 3, hasMore becomes false.
            // With no last link, it stays true.
            hasMore = lastPage == null || nextPage != lastPage
            nextPage++
            isLoading = false
        }
    }

    fun loadMore() {
        // Together, the two flags block duplicate requests and any request after the last page.
        if (hasMore && !isLoading) {
            isLoading = true
            coroutineScope.launch {
                // The list is copied before the request, so a removeItem made while it is in
                // flight is undone when list is assigned back.
                val list = results.value!!.toMutableList()
                val searchResultsResponse = targetingApi.searchTargetingSystemResponse(
                    quicklist.communityId,
                    targetType,
                    quicklist.id,
                    page = nextPage,
                    include = "image"
                )
                val searchResults = searchResultsResponse.body() ?: run {
                    isLoading = false
                    return@launch
                }
                searchResults.forEach {
                    list.add(
                        TargetingViewModel.ListItem.TargetItem(
                            it.name,
                            it.id,
                            recipientPrefix,
                            it.image,
                            false
                        )
                    )
                }
                // Setting value on MutableLiveData has to happen on the main thread, so
                // coroutineScope must dispatch there.
                results.value = list
                val linkHeader = searchResultsResponse.headers().get("Link")
                val links = PageLinks(linkHeader)
                val lastPage =
                    links.last?.let { Uri.parse(it).getQueryParameter("page")?.toInt() }
                hasMore = lastPage == null || nextPage != lastPage
                nextPage++
                isLoading = false
            }
        }
    }

    fun getRecipients(): LiveData<List<TargetingViewModel.ListItem.TargetItem>> {
        return results
    }

    fun removeItem(item: TargetingViewModel.ListItem.TargetItem) {
        // Removes every entry equal to item, and a copy is assigned so that observers are
        // notified.
        results.value = results.value?.filter {
            it != item
        }
    }
}
