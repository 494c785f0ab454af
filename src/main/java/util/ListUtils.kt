package util

import app.repository2.AccountRepository

object ListUtils {
    /** Id of the placeholder community of an environment that has no community. */
    fun placeholderId(): String = AccountRepository.defaultId
}
