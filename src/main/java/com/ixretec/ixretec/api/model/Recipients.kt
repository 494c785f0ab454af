package com.ixretec.ixretec.api.model

/**
 * The companies to add to or remove from the alarm recipients.
 */
class Recipients {
    var companies: List<String> = emptyList()
}
