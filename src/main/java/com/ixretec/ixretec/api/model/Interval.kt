/*
 * Plain value pair of a key and a display name.
 */
package com.ixretec.ixretec.api.model

data class Interval(
    val key: String,
    val name: String
)
