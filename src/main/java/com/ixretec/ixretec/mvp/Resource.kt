/*
 * Wraps a status, optional data and optional ApiError in one immutable value. The companion
 * factory sets an error only for ERROR, while every status may carry data. Equality and hashing
 * cover all three fields.
 */
package com.ixretec.ixretec.mvp

import com.ixretec.ixretec.api.utils.ApiError

class Resource<out T>(
        @JvmField val status: Status,
        @JvmField val data: T?,
        @JvmField val error: ApiError?
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    enum class ErrorType {
        NETWORK_ERROR, SERVER_ERROR, FORBIDDEN, NOTFOUND
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Resource<*>) {
            return false
        }
        val resource = other
        if (status != resource.status) {
            return false
        }
        // Two null data values count as equal; otherwise data's own equals decides.
        if (if (data != null) data != resource.data else resource.data != null) {
            return false
        }
        return if (error != null) error == resource.error else resource.error == null
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Null fields hash as 0, so equal Resources hash alike, as equals requires.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=$status, data=$data, error=$error)"
    }

    companion object factory {
        @JvmStatic
        fun <T> error(errorType: ApiError, data: T?): Resource<T> {
            // Data can be passed with the error, so an ERROR Resource may still carry content.
            return Resource(Status.ERROR, data, errorType)
        }

        @JvmStatic
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
