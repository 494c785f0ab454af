package util

import app.repository2.AccountRepository

/**
 * Small shared helpers, kept in an object so callers need no instance.
 */
object ListUtils {
    /** Id of the placeholder community of an environment that has no community. */
    fun placeholderId(): String = AccountRepository.defaultId

    /** A copy of [items] as a list, in their order. */
    fun <T> toList(items: Collection<T>): List<T> = ArrayList(items)
}
