/*
 * Exposes a paging helper's status reports as LiveData. Running takes precedence over errors, and
 * errors take precedence over success.
 */
package com.ixretec.ixretec.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixretec.ixretec.api.network.NetworkState

fun PagingRequestHelper.asNetworkState(): LiveData<NetworkState> {
    val result = MutableLiveData<NetworkState>()
    this.addListener { reportState(it, result) }
    return result
}

private fun reportState(
    it: PagingRequestHelper.StatusReport,
    result: MutableLiveData<NetworkState>
) {
    when {
        // postValue accepts reports from background threads, and values posted before the main
        // thread dispatches collapse into the last one.
        it.hasRunning() -> result.postValue(NetworkState.running())
        it.hasError() -> result.postValue(NetworkState.fromThrowable(it.firstError()!!))
        else -> result.postValue(NetworkState.success())
    }
}

private fun PagingRequestHelper.StatusReport.firstError(): Throwable? =
    PagingRequestHelper.RequestType.values().mapNotNull {
        this.getErrorFor(it)
    }.firstOrNull()
