/*
 * Holds a list of member accounts alongside a count that is set separately and never checked
 * against the list size.
 */
package com.ixretec.ixretec.api.model

data class TurnoverReporters(
    val accounts: List<MemberAccount>,
    val count: Int
)
