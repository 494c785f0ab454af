/*
 * Wraps one hit of type T with its id, type tag and nullable score; JSON key object fills obj.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class SearchResultHolder<T> (
        val id: String,
        val score: Float?,
        val type: String,
        @SerializedName("object")
        val obj: T)
