/*
 * A Serializable holder for a nullable Android app link string.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class AppLinks(
    val android: String?,
): Serializable
