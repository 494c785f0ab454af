/*
 * Lets a search result carry a mutable position within a response.
 */
package com.ixretec.ixretec.api.model

interface PagedSearchResult {
    var indexInResponse: Int
}
