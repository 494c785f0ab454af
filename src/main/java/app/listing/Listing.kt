/*
 * Bundles a paged list's LiveData with its load and refresh states and the callbacks that reload
 * or retry it.
 */
package app.listing

import androidx.lifecycle.LiveData
import com.ixretec.ixretec.api.network.NetworkState
import androidx.paging.PagedList

data class Listing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,

    val refreshState: LiveData<NetworkState>,

    val refresh: () -> Unit,
    val retry: () -> Unit
)
