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
        it.hasRunning() -> result.postValue(NetworkState.LOADING)
        it.hasError() -> result.postValue(NetworkState.error(it.firstError()))
        else -> result.postValue(NetworkState.LOADED)
    }
}

private fun PagingRequestHelper.StatusReport.firstError(): Throwable? =
    PagingRequestHelper.RequestType.values().mapNotNull {
        this.getErrorFor(it)
    }.firstOrNull()
