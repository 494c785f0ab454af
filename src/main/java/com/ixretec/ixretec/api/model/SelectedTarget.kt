/*
 * Pairs a target's id with its name, both non-null strings.
 */
package com.ixretec.ixretec.api.model

data class SelectedTarget(val id: String, val name: String)
