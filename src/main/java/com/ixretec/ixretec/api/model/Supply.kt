/*
 * A serializable pair of an optional id and an optional name for a supply.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

data class Supply(
    val id: String?,
    val name: String?
) : Serializable
