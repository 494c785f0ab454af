/*
 * Base for a PagedList boundary callback that fetches more data when the list is empty or reaches
 * its end. Each trigger goes through the PagingRequestHelper under its request type, builds a
 * Retrofit call from the subclass factory, and enqueues it. A successful response is passed with
 * the query to handleResponse on the ioExecutor, then recorded as success; failures are recorded
 * on the helper, whose status networkState exposes as LiveData.
 */
package app.paging

import androidx.paging.PagedList
import androidx.lifecycle.LiveData
import com.ixretec.ixretec.api.network.NetworkState
import com.ixretec.ixretec.util.PagingRequestHelper
import com.ixretec.ixretec.util.asNetworkState
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ListingBoundaryCallback<ItemType : Any, ResponseType, WebService, QueryType>(
    private val query: QueryType,
    val webService: WebService,
    private val handleResponse: (QueryType, ResponseType?) -> Unit,
    private val ioExecutor: Executor,
    val networkPageSize: Int
) : PagedList.BoundaryCallback<ItemType>() {

    /**
     * Turns Retrofit results into helper outcomes: transport errors and non-2xx codes record a
     * failure, and only successful responses reach dispatchResponse.
     */
    inner class RetrofitCallback(private val callback: PagingRequestHelper.Request.Callback): Callback<ResponseType> {
        override fun onFailure(call: Call<ResponseType>, throwable: Throwable) {
            callback.recordFailure(throwable)
        }

        override fun onResponse(call: Call<ResponseType>, response: Response<ResponseType>) {
            if (!response.isSuccessful) {
                // A 404 reply, for example, records a failure whose message is the code followed
                // by the HTTP status message.
                callback.recordFailure(Throwable("HTTP ${response.code()} ${response.message()}"))
                return
            }
            dispatchResponse(response, callback)
        }
    }

    /**
     * Open so subclasses can change where delivery runs; by default handling moves off the thread
     * Retrofit calls back on and onto ioExecutor.
     */
    protected open fun dispatchResponse(response: Response<ResponseType>, callback: PagingRequestHelper.Request.Callback) {
        ioExecutor.execute {
            deliverResponse(response, callback)
        }
    }

    val helper = PagingRequestHelper(ioExecutor)
    /**
     * Declared after helper because it is built from it, and properties initialize in declaration
     * order.
     */
    val networkState: LiveData<NetworkState> = helper.asNetworkState()

    /**
     * Reaching the last loaded item starts an AFTER request based on that item.
     */
    override fun onItemAtEndLoaded(itemAtEnd: ItemType) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
                requestAfter(itemAtEnd, it)
        }
    }

    /**
     * An empty list starts an INITIAL request.
     */
    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            requestInitial(it)
        }
    }

    abstract fun createAfterCall(itemAtEnd: ItemType): Call<ResponseType>

    abstract fun createInitialCall(): Call<ResponseType>

    private fun deliverResponse(response: Response<ResponseType>, callback: PagingRequestHelper.Request.Callback) {
        // The body may be null here, and handleResponse must accept that; success is recorded only
        // after handleResponse returns.
        handleResponse(query, response.body())
        callback.recordSuccess()
    }

    private fun createCallback(callback: PagingRequestHelper.Request.Callback): Callback<ResponseType> = RetrofitCallback(callback)

    private fun requestAfter(itemAtEnd: ItemType, callback: PagingRequestHelper.Request.Callback) {
        val call = createAfterCall(itemAtEnd)
        // The call runs asynchronously, and its RetrofitCallback completes the helper request.
        call.enqueue(createCallback(callback))
    }

    private fun requestInitial(callback: PagingRequestHelper.Request.Callback) {
        val call = createInitialCall()
        call.enqueue(createCallback(callback))
    }
}
