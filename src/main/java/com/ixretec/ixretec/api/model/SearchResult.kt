/*
 * Groups search hits by kind; households hold Company like companies, total_counts may be null,
 * and lists default to empty.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

data class SearchResult(
        @SerializedName("total_counts")
        val totalCounts: Map<String, Int>?,
        val companies: List<SearchResultHolder<Company>> = emptyList(),
        val households: List<SearchResultHolder<Company>> = emptyList(),
        val accounts: List<SearchResultHolder<Account>> = emptyList()
)
