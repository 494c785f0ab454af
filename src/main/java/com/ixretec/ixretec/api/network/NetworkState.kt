/*
 * Holds the state of a network request: a status plus, for failures, an error category. Instances
 * come only from the Factory companion, where success() and running() return shared cached
 * instances and fromThrowable turns an exception into a FAILED state. Equality and hashing compare
 * status and error, so two FAILED states with the same error type are equal.
 */
package com.ixretec.ixretec.api.network

import com.andretietz.retroauth.AuthenticationCanceledException
import com.ixretec.ixretec.mvp.Resource
import retrofit2.HttpException
import java.io.IOException

/**
 * The constructor is private, so instances come from the factory methods; error stays null for
 * RUNNING and SUCCESS.
 */
class NetworkState private constructor(
    val status: Status,
    val error: Resource.ErrorType? = null,
) {

    enum class Status {
        RUNNING, SUCCESS, FAILED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkState) return false
        if (status != other.status) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkState(status=$status, error=$error)"
    }


    companion object Factory {
        private val SUCCESS = NetworkState(Status.SUCCESS)
        private val RUNNING = NetworkState(Status.RUNNING)
        fun success() = SUCCESS
        fun running() = RUNNING
        fun fromThrowable(throwable: Throwable) = fromError(throwable)
        private fun fromError(e: Throwable): NetworkState {
            // Unwraps one level: the cause of an AuthenticationCanceledException is classified
            // instead, and if it has no cause the exception itself is used.
            val cause = (e as? AuthenticationCanceledException)?.cause ?: e
            // Example: an HttpException with code 403 gives FORBIDDEN, one with code 404 gives
            // SERVER_ERROR, and an IOException gives NETWORK_ERROR.
            val errorType = if (cause is HttpException) {
                when (cause.code()) {
                    403 -> Resource.ErrorType.FORBIDDEN
                    400 -> {
                        Resource.ErrorType.SERVER_ERROR
                    }
                    else -> Resource.ErrorType.SERVER_ERROR
                }
            } else {
                if (cause is IOException)
                    Resource.ErrorType.NETWORK_ERROR //no internet connection
                else
                    Resource.ErrorType.SERVER_ERROR
            }
            return NetworkState(Status.FAILED, errorType)
        }
    }
}
