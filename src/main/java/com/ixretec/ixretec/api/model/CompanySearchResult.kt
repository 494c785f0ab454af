/*
 * One scored company hit in paged search results, where indexInResponse stays -1 until it is set.
 */
package com.ixretec.ixretec.api.model

data class CompanySearchResult(
        val score: Float,
        override var indexInResponse: Int = -1,
        val communityId: String,
        val company: Company
) : PagedSearchResult
