/*
 * Parses an HTTP Link header into the first, prev, next and last page URLs, each of which is null
 * when it is absent or when the header is null.
 */
package com.ixretec.ixretec.api.utils

/**
 * The page links of a paged response's Link header: `<url>; rel="next", <url>; rel="last"`.
 */
class PageLinks(linkHeader: String?) {

    var first: String? = null
        private set
    var prev: String? = null
        private set
    var next: String? = null
        private set
    var last: String? = null
        private set

    init {
        linkHeader?.split(",")?.forEach { link ->
            val segments = link.split(";")
            val url = segments[0].trim().removePrefix("<").removeSuffix(">")
            // For `<u>; rel="next"`, the first segment becomes u, and the rel, stripped of rel=
            // and its quotes, becomes next, so next = u; unknown rels are ignored, and a repeated
            // rel overwrites the earlier one.
            segments.drop(1).map { it.trim() }.filter { it.startsWith("rel=") }.forEach { rel ->
                when (rel.removePrefix("rel=").trim('"')) {
                    "first" -> first = url
                    "prev" -> prev = url
                    "next" -> next = url
                    "last" -> last = url
                }
            }
        }
    }
}
