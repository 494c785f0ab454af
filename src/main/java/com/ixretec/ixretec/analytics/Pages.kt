/*
 * Enum type pairing each page constant with a string value.
 */
package com.ixretec.ixretec.analytics

enum class Pages(val value: String) {}
